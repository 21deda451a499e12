/*
 * Shows the pay groups through an AppPayLandAdapter, which receives the host callback directly
 * instead of an internal listener. Tapping preLayout cancels through that callback. Item taps send
 * non-direct groups to the callback and direct ones to an AppPayFurtherHelpr purchase. A restore
 * button asks the same helper to restore purchases, and activity results go to the helper first,
 * with the list redrawn afterwards.
 */
package com.brinedor.paycommon;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brinedor.paymodel.AppPayGroup;

import java.util.ArrayList;

import unnamed.EventLogger;
import unnamed.PurchaseCallback;
import unnamed.ResourceIds.LayoutIds;
import unnamed.ResourceIds.ViewIds;

/**
 * 应用内支付主控界面
 */
public class AppPayMainFragmentNew extends Fragment  {

    private TextView titleView;
    private AppPayLandAdapter adapter;
    private ListView listView;
    private FrameLayout preLayout;
    private PurchaseCallback callback;
    private AppPayFurtherHelpr helper;

    // listview数据
    private ArrayList<AppPayGroup> filterInfos = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(LayoutIds.activity_apppay_list, container, false);
        preLayout = (FrameLayout) root.findViewById(ViewIds.layout_pre);

        titleView = (TextView) root.findViewById(ViewIds.tx_title);
        preLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != callback) {
                    callback.onCancel();
                }
            }
        });


        listView = (ListView) root.findViewById(ViewIds.lst_filter);

        adapter = new AppPayLandAdapter(getActivity(), null);
        adapter.setFilterInfos(filterInfos);
        // The adapter keeps whatever callback holds at the moment the view is created.
        adapter.setListener(callback);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(itemClickListener);
        // The helper is created with each view and released in onDestroy; the restore button and
        // item taps both rely on it.
        helper = new AppPayFurtherHelpr(getActivity(), filterInfos);
        Button restoreBtn = (Button)root.findViewById(ViewIds.restorebutton);
        restoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.restorePurchases(true);
            }
        });
        return root;
    }


    /**
     * Non-direct groups go to the host callback; direct ones are logged with their skuId and
     * bought through the helper.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Log.v("FilterListActivity", "onItemClick");
            AppPayGroup group = adapter.getItem(position);
            if(! group.directBuy) {
                if(null != callback) {
                    callback.onPurchase(group);
                }
            } else {
                EventLogger.logEvent("APPPAY_MAINSHOP_CLICK", "shoppage_" + group.skuId);
                helper.purchase(getActivity(), group.skuId);
            }

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (helper != null) {
            helper.destroy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Only results the helper does not handle reach super; otherwise, including when helper is
     * null, the list is redrawn.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (helper != null && !helper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
