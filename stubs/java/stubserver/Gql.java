// Stand-in for the app's backend: the GraphQL side of it. Reads a query document far enough to
// find its root field and selection set, and projects an answer onto that selection the way a
// GraphQL server does (only the asked fields, aliases honoured, arguments left to the operation).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Gql {
    /** One selected field: response key (alias or name), field name, sub-selection (null for a leaf). */
    static final class Field {
        final String key, name;
        final List<Field> sub;
        Field(String key, String name, List<Field> sub) { this.key = key; this.name = name; this.sub = sub; }
    }

    private final List<String> tok = new ArrayList<>();
    private int pos;

    private Gql(String src) {
        int i = 0, n = src.length();
        while (i < n) {
            char c = src.charAt(i);
            if (Character.isWhitespace(c) || c == ',') { i++; continue; }
            if (c == '#') { while (i < n && src.charAt(i) != '\n') i++; continue; }
            if (c == '"') {
                int j = i + 1;
                while (j < n && src.charAt(j) != '"') j += src.charAt(j) == '\\' ? 2 : 1;
                tok.add(src.substring(i, Math.min(j + 1, n)));
                i = j + 1;
            } else if (Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.') {
                int j = i;
                while (j < n && (Character.isLetterOrDigit(src.charAt(j)) || "_-.".indexOf(src.charAt(j)) >= 0)) j++;
                String t = src.substring(i, j);
                // "..." is the spread token, not a name
                if (t.startsWith("...")) { tok.add("..."); t = t.substring(3); if (t.isEmpty()) { i = j; continue; } }
                tok.add(t);
                i = j;
            } else { tok.add(String.valueOf(c)); i++; }
        }
    }

    /** The root fields of the document's first operation (anonymous "{...}" or "query/mutation name(...) {...}"). */
    static List<Field> parse(String query) {
        Gql g = new Gql(query == null ? "" : query);
        while (g.pos < g.tok.size() && !g.peek("{")) {
            if (g.peek("(")) g.skipBalanced("(", ")"); else g.pos++;
        }
        return g.pos < g.tok.size() ? g.selection() : new ArrayList<>();
    }

    private boolean peek(String t) { return pos < tok.size() && tok.get(pos).equals(t); }

    private void skipBalanced(String open, String close) {
        int depth = 0;
        do {
            String t = tok.get(pos++);
            if (t.equals(open)) depth++; else if (t.equals(close)) depth--;
        } while (depth > 0 && pos < tok.size());
    }

    private List<Field> selection() {
        List<Field> out = new ArrayList<>();
        pos++; // {
        while (pos < tok.size() && !peek("}")) {
            if (peek("...")) {
                // inline fragment "... on Type { }": its fields join this selection
                pos++;
                // A named spread such as ...Name is not expanded from its fragment definition,
                // unlike a GraphQL server.
                if (peek("on")) pos += 2;
                if (peek("{")) out.addAll(selection());
                continue;
            }
            String name = tok.get(pos++), key = name;
            if (peek(":")) { pos++; name = tok.get(pos++); }
            if (peek("(")) skipBalanced("(", ")");
            // Directives and their arguments are only skipped, so @skip and @include never drop a
            // field here, unlike a GraphQL server, which applies them.
            while (peek("@")) { pos += 2; if (peek("(")) skipBalanced("(", ")"); }
            out.add(new Field(key, name, peek("{") ? selection() : null));
        }
        pos++; // }
        return out;
    }

    /** The value cut down to the selection: objects keep only the selected keys (null when absent). */
    static JsonElement project(JsonElement v, List<Field> sel) {
        if (v == null || v.isJsonNull()) return JsonNull.INSTANCE;
        if (sel == null) return v;
        if (v.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement e : v.getAsJsonArray()) a.add(project(e, sel));
            return a;
        }
        if (!v.isJsonObject()) return v;
        JsonObject o = v.getAsJsonObject(), out = new JsonObject();
        for (Field f : sel) {
            JsonElement e = o.get(f.name);
            // An absent __typename is left out of the answer, whereas a GraphQL server always
            // returns the object's type name.
            if (e == null && f.name.equals("__typename")) continue;
            out.add(f.key, project(e, f.sub));
        }
        return out;
    }
}
