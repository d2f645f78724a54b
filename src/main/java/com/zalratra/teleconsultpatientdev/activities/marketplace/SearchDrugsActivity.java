/*
 * Hosts the marketplace search screens in a single container: it picks the first fragment from the
 * extras set by the getStartIntent overloads and tracks how deep the user has gone. setListener
 * reads the type, title, id and category-list extras and routes to one of the setUp methods. Each
 * setUp method adds 1 to count and puts a fragment in frContainer, either replacing the current
 * one or adding over it with a back-stack entry. onBackPressed subtracts 1, restores the header
 * title for lifestyle and symptom screens, and finishes with RESULT_OK once count reaches zero.
 */
package com.zalratra.teleconsultpatientdev.activities.marketplace;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalratra.customviews.CustomTextviewFonts;
import com.zalratra.teleconsultpatient.R;
import com.zalratra.teleconsultpatientdev.bases.BaseActivity;
import com.zalratra.teleconsultpatientdev.fragments.marketplace.DetailMarketPlaceFragment;
import com.zalratra.teleconsultpatientdev.fragments.marketplace.LifestyleAndSearchSymptomFragment;
import com.zalratra.teleconsultpatientdev.fragments.marketplace.SearchMarketPlaceFragment;

import java.util.ArrayList;

public class SearchDrugsActivity extends BaseActivity {
    /**
     * The extra keys written here must match the keys that setListener reads; this overload feeds
     * the Categories path, which is the only path that uses the id.
     */
    public static Intent getStartIntent(Context context, String typeSearch, String titleFromTab, int id) {
        Intent intent = new Intent(context, SearchDrugsActivity.class);
        intent.putExtra("type search", typeSearch);
        intent.putExtra("id", id);
        intent.putExtra("title search", titleFromTab);
        return intent;
    }

    public static Intent getStartIntent(Context context, String typeMarketPlace, String titleFromTab) {
        Intent intent = new Intent(context, SearchDrugsActivity.class);
        intent.putExtra("type search", typeMarketPlace);
        intent.putExtra("title search", titleFromTab);
        return intent;
    }

    /**
     * Feeds the Search path, where the list becomes the fragment's list_category argument
     * unchanged.
     */
    public static Intent getStartIntent(Context context, String typeMarketPlace, String titleFromTab, ArrayList<Integer> listId) {
        Intent intent = new Intent(context, SearchDrugsActivity.class);
        intent.putExtra("type search", typeMarketPlace);
        intent.putExtra("title search", titleFromTab);
        intent.putIntegerArrayListExtra("list_category", listId);
        return intent;
    }

    /**
     * Title of the last lifestyle or symptom screen; onBackPressed uses it to put the header back
     * after a deeper screen is popped.
     */
    private String titleB4="";
    @BindView(R.id.txtTitle)
    CustomTextviewFonts txtTitle;
    /**
     * Number of screens opened in this activity: it starts at 0, rises on each setUp call, falls
     * on each back press, and ends the activity when it returns to 0.
     */
    private int count=0;

    @Override
    public int getViewResource() {
        return R.layout.activity_search_drugs;
    }

    @Override
    public void foundView(View view) {
    }

    @Override
    public void notFoundView() {

    }

    @Override
    public void setListener() {
        // Each extra falls back to a default when absent, so a missing id reads as 0 and a missing
        // category list as null.
        String typeSearch="";
        if(getIntent().hasExtra("type search")) {
            typeSearch=getIntent().getStringExtra("type search");
        }
        ArrayList<Integer> list_category=null;
        if(getIntent().hasExtra("list_category")){
            list_category=getIntent().getIntegerArrayListExtra("list_category");
        }
        String title="";
        if(getIntent().hasExtra("title search")){
            title=getIntent().getStringExtra("title search");
        }
        int id=0;
        if(getIntent().hasExtra("id")){
            id=getIntent().getIntExtra("id",0);
        }
        // A type that matches none of these cases opens no fragment and leaves the container
        // empty.
        switch (typeSearch){
            case"Symptoms":
                setUpLifeStyle(title);
                break;
            case"Lifestyle Items":
                setUpLifeStyle(title);
                break;
            case"Categories":
                setUpMarketPlace(title,id);
                break;
            case "Search":
                setUpSearchMarketPlace(title,list_category);
                 break;
        }
    }

    public void setUpLifeStyle(String title){
        count+=1;
        txtTitle.setText(title);
        titleB4=title;
        Fragment fragment=new LifestyleAndSearchSymptomFragment();
        Bundle bundle=new Bundle();
        // The category depends on the title, not on the type extra: any title other than Lifestyle
        // Items, including a tab title passed with a Symptoms search, yields SYMPTOMS.
        if(title.equals("Lifestyle Items")){
            bundle.putString("type category","LIFESTYLE_ITEMS");
        }
        else {
            bundle.putString("type category","SYMPTOMS");
        }

        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer,fragment,title).commit();
    }

    public void setUpMarketPlace(String title,int id){
        count+=1;
        txtTitle.setText(title);
        ArrayList<Integer> list_id=new ArrayList<>();
        list_id.add(id);
        // The first screen replaces the container without a back-stack entry, so pressing back
        // from it brings count to 0 and finishes the activity; later calls add on top with an
        // entry that super.onBackPressed can pop.
        if(count==1) {
            Fragment fragment = new SearchMarketPlaceFragment();
            Bundle bundle = new Bundle();
            bundle.putIntegerArrayList("list_category", list_id);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.frContainer, fragment).commit();
        }
        else {
            Fragment fragment = new SearchMarketPlaceFragment();
            Bundle bundle = new Bundle();
            bundle.putIntegerArrayList("list_category", list_id);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.frContainer, fragment,title).addToBackStack(null).commit();
        }

    }
    public void setUpSearchMarketPlace(String title,ArrayList<Integer> idList){
        count+=1;
        txtTitle.setText(title);
        Fragment fragment=new SearchMarketPlaceFragment();
        Bundle bundle=new Bundle();
        // idList is null when the Search intent carried no list_category extra.
        bundle.putIntegerArrayList("list_category",idList);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frContainer,fragment).commit();
    }
    public void setUpMarketPlaceDetail(int id,String typeProduct){
        count+=1;
        Fragment fragment=new DetailMarketPlaceFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("id product",id);
        bundle.putString("type product",typeProduct);
        bundle.putBoolean("type cart",false);
        fragment.setArguments(bundle);
        // The detail screen is added above the current one with a back-stack entry, so pressing
        // back returns to the list beneath it.
        getSupportFragmentManager().beginTransaction().add(R.id.frContainer,fragment).addToBackStack(null).commit();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        count-=1;
        // Example: opening Symptoms sets count to 1, and a later setUpMarketPlace raises it to 2.
        // Pressing back drops it to 1, so the header shows Symptoms again and super pops the added
        // fragment.
        if(count==1){
            if(titleB4.equals("Lifestyle Items")){
                txtTitle.setText("Lifestyle Items");
            }
            if(titleB4.equals("Symptoms")){
                txtTitle.setText("Symptoms");
            }

        }
        if(count==0){
            titleB4="";
        }
        // At 0 there is no back-stack entry left to pop, so the activity finishes with RESULT_OK
        // instead of calling super.
        if(count==0){
            setResult(Activity.RESULT_OK);
            finish();
        }
        else {
            super.onBackPressed();
        }
    }
}
