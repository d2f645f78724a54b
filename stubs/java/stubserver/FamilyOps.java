// Stand-in for the app's backend: the operations of family, dependants, invitations and upgrades (jobs F1 to F9).
package stubserver;

final class FamilyOps {
    private FamilyOps() { }

    static void register(Backend b) {
    }
}
