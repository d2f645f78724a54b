/*
 * Shows a searchable list of country-code entries plus three fixed shortcut entries, and passes
 * the user's first choice to a listener that the host sets. setListener loads the full list and
 * attaches a search watcher that filters that list in place. It also puts off building the adapter
 * until the thread's message queue first goes idle. Taps in the list arrive through the callback
 * built in setUpAdapter, and taps on the shortcuts arrive through the three select methods. All of
 * these paths share the isSelected latch, so only one choice is ever forwarded.
 */
package com.zalratra.teleconsultpatientdev.fragments.account;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.adapters.CountryCodeAdapter;
import com.zalratra.teleconsultpatientdev.bases.BaseFragment;
import com.zalratra.teleconsultpatientdev.dialogs.SelectCountryCodeDialog;
import com.zalratra.teleconsultpatientdev.models.CountryCode;
import com.zalratra.teleconsultpatientdev.models.ItemCountryCode;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryCodeFragment extends BaseFragment {

    @BindView(R.id.rcv_country_code)
    RecyclerView rcvCountryCode;
    @BindView(R.id.editText)
    EditText edtSearch;
    @BindView(R.id.txt_code)
    TextView txtCodeSingapore;
    @BindView(R.id.txt_code_indo)
    TextView txtCodeIndo;
    @BindView(R.id.txt_code_malay)
    TextView txtCodeMalay;
    /**
     * Latch shared by the list callback and the three shortcut methods; once any selection sets
     * it, every later selection returns early, so the listener hears at most one choice.
     */
    private boolean isSelected = false;

    /**
     * List the adapter is built from. The search watcher refills it in place with the current
     * matches, so after a search it holds only the filtered entries, not the full list.
     */
    List<ItemCountryCode> countryCodeList;
    CountryCodeAdapter countryCodeAdapter;
    /**
     * Lower-cased, trimmed query from the previous keystroke; an empty value forces the next
     * search to start from a fresh full list.
     */
    String previousSearch = "";
    boolean isSelectCountry = false;

    @SuppressLint("WrongConstant")
    @Override
    public void setListener() {
        txtCodeSingapore.setVisibility(View.INVISIBLE);
        txtCodeIndo.setVisibility(View.INVISIBLE);
        txtCodeMalay.setVisibility(View.INVISIBLE);
        // The full list is loaded before the watcher or the idle handler can read countryCodeList.
        countryCodeList = new CountryCode().getListCode();
        rcvCountryCode.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                List<ItemCountryCode> countries;
                String inputText = edtSearch.getText().toString().trim().toLowerCase();
                // A query that contains the previous one can only match a subset of the previous
                // matches, so it filters the already narrowed list. For example, "s" then "si"
                // reuses the "s" results, while deleting back from "si" to "s" fails the check and
                // reloads the full list.
                if (!TextUtils.isEmpty(previousSearch) && inputText.contains(previousSearch))
                    countries = countryCodeList;
                else
                    countries = new CountryCode().getListCode();

                previousSearch = inputText;
                // Matches go into a separate list because countries may be countryCodeList itself;
                // clearing it before filtering would empty the source.
                List<ItemCountryCode> results = new ArrayList<>();
                for (int i = 0; i < countries.size(); i++) {
                    // Matching is a case-insensitive substring test on the name, so an empty query
                    // keeps every entry.
                    if (countries.get(i).getName().toLowerCase().contains(edtSearch.getText().toString().trim().toLowerCase()))
                        results.add(countries.get(i));
                }
                prepareData(results);
                // The same list object that setUpAdapter hands to the adapter is refilled rather
                // than replaced, then the adapter is told to redraw.
                countryCodeList.clear();
                countryCodeList.addAll(results);
                countryCodeAdapter.notifyDataSetChanged();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Returning false from queueIdle removes the handler after its first run, so the adapter
        // is created exactly once, after pending messages on this queue are handled.
        MessageQueue.IdleHandler handler = new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                setUpAdapter();
                return false;
            }
        };
        // Looper.myQueue is the queue of the thread calling setListener, so setUpAdapter runs
        // later on that same thread.
        Looper.myQueue().addIdleHandler(handler);
    }

    private void setUpAdapter() {
        prepareData(countryCodeList);
        // The adapter receives countryCodeList together with a callback that forwards a tapped
        // item under the same latch the shortcuts use.
        countryCodeAdapter = new CountryCodeAdapter(getActivity(), countryCodeList, isSelectCountry,
                new SelectCountryCodeDialog.OnSelectCountryListener() {
                    @Override
                    public void onSelected(ItemCountryCode sel) {
                        if (isSelected)
                            return;
                        // The latch is set whether or not a listener is present at the time of the
                        // tap.
                        if (onSelectCountryListener != null)
                            onSelectCountryListener.onSelectCountry(sel);
                        isSelected = true;
                    }
                });
        rcvCountryCode.setAdapter(countryCodeAdapter);
    }

    private void prepareData(List<ItemCountryCode> list) {
        for (int i = 0; i < list.size(); i++) {
            String temp = "" + list.get(i).getName().charAt(0);
            temp = temp.toLowerCase();
            if (!("" + list.get(i).getName().charAt(0)).toLowerCase().equals(temp))
                list.add(i, new ItemCountryCode(temp));
        }
    }

    @OnClick
    public void selectSingapore() {
        if (isSelected)
            return;
        // The shortcut entry is built here rather than looked up in countryCodeList, so it works
        // whatever the search has filtered out.
        ItemCountryCode item = new ItemCountryCode("Singapore", "SG", "65");
        if (onSelectCountryListener != null)
            onSelectCountryListener.onSelectCountry(item);
        isSelected = true;
    }

    @OnClick
    public void selectIndo() {
        // Same latch-then-forward sequence as selectSingapore, with its own fixed entry.
        if (isSelected)
            return;
        ItemCountryCode item = new ItemCountryCode("Indonesia", "ID", "62");
        if (onSelectCountryListener != null)
            onSelectCountryListener.onSelectCountry(item);
        isSelected = true;
    }

    @OnClick
    public void selectMalay() {
        // Same latch-then-forward sequence as selectSingapore, with its own fixed entry.
        if (isSelected)
            return;
        ItemCountryCode item = new ItemCountryCode("Malaysia", "MY", "60");
        if (onSelectCountryListener != null)
            onSelectCountryListener.onSelectCountry(item);
        isSelected = true;
    }

    @Override
    public int getViewResource() {
        return R.layout.fragment_select_country_code;
    }

    @Override
    public void retrieveData() {

    }

    @OnClick(R.id.btnBack)
    public void onViewClicked() {
        // Back navigation is left to the host activity's own back handling.
        getActivity().onBackPressed();
    }


    /**
     * Callback that receives the single chosen entry, whether it came from the list or from a
     * shortcut.
     */
    public interface OnSelectCountryListener {
        void onSelectCountry(ItemCountryCode item);
    }

    private OnSelectCountryListener onSelectCountryListener;

    /**
     * The listener is read at click time, so it can be set at any point before the user picks an
     * entry.
     */
    public void setOnSelectCountryListener(OnSelectCountryListener onSelectCountryListener) {
        this.onSelectCountryListener = onSelectCountryListener;
    }
}
