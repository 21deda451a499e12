/*
 * Shows the in-app pay groups in a list and sends each tap either to the host's PurchaseCallback
 * or to an AppPayFurtherHelpr purchase. newInstance is the only code that sets filterInfos and
 * callback, so it must build the fragment. onCreateView then gives that same list to both the
 * adapter and the helper. Failures reported by the adapter keep their message in code and show a
 * coins tip overlay; accepting the tip runs onExchange, which applies that code and redraws the
 * list.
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
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brinedor.ad.ApplicationState;
import com.brinedor.encourage.FEncourageCoinsTipView;
import com.brinedor.paymodel.AppPayGroup;
import com.brinedor.paymodel.AppPayType;

import java.util.ArrayList;

import unnamed.CodeHelper;
import unnamed.CoinsManager;
import unnamed.EventLogger;
import unnamed.PreferenceHelper;
import unnamed.PurchaseCallback;
import unnamed.ResourceIds.LayoutIds;
import unnamed.ResourceIds.StringIds;
import unnamed.ResourceIds.ViewIds;

/**
 * 应用内支付主控界面
 */
public class AppPayMainFragment extends Fragment implements FEncourageCoinsTipView.OnCoinsTipListener {

    private TextView titleView;
    private AppPayListAdapter adapter;
    private ListView listView;
    private RelativeLayout container;
    private FrameLayout preLayout;
    private PurchaseCallback callback;
    private AppPayFurtherHelpr helper;

    // listview数据
    private ArrayList<AppPayGroup> filterInfos = new ArrayList<>();
//    CoinsTip
    FEncourageCoinsTipView coinsTipView;

    /**
     * 通过数据生成最优ui
     *
     * @param filterInfos
     */
    public static AppPayMainFragment newInstance(ArrayList<AppPayGroup> filterInfos, AppPayGroup firstGroup, PurchaseCallback callback) {
        // 通过分组类型匹配
        ArrayList<AppPayGroup> infos = new ArrayList<>();
        // Copies the list so the removals below leave the caller's list intact, but the group
        // objects are shared, so the flurryContent set below is visible to the caller.
        infos.addAll(filterInfos);
        ArrayList<AppPayGroup> generalListFree = new ArrayList<>();
        ArrayList<AppPayGroup> generalListBuy = new ArrayList<>();
        // Moves the last group whose groupId matches firstGroup to the front, so firstGroup must
        // be non-null whenever the list is not empty.
        for(int i = infos.size() - 1; i >= 0; i --) {
            AppPayGroup group = infos.get(i);
            if(group.groupId == firstGroup.groupId) {
                infos.remove(i);
                infos.add(0, group);
                break;
            }
        }
        // Walks backward so remove(i) never shifts an unvisited index. DIALOG groups are dropped.
        // Filter groups move to the buy list (needBuy with a non-empty skuId) or the free list.
        // Other types stay only in the Google build. Because of the backward walk, both lists come
        // out reversed, so a Filter group moved to the front ends last in its list. Example in the
        // Google build: [A Filter buy, B Filter buy, C Prisma] gives buy [B, A] and a result of
        // [C, B, A].
        for (int i = infos.size() - 1; i >= 0; i--) {
            AppPayGroup group = infos.get(i);
            if(null != group.skuId && !group.skuId.equalsIgnoreCase("")) {
                group.flurryContent = "shoppage_" + group.skuId;
            }
            if (group.filterType == AppPayType.DIALOG) {
            infos.remove(i);
            }
            else if (ApplicationState._isGoogleApk || group.filterType == AppPayType.Filter) {
                    if (group.filterType == AppPayType.Filter) {
                        if (group.needBuy && ! group.skuId.equalsIgnoreCase("")) {
                            generalListBuy.add(group);
                        }
                        else {
                            generalListFree.add(group);
                        }
                        infos.remove(i);
                    }
            }
             else {
                infos.remove(i);
            }
        }
        infos.addAll(generalListBuy);
        infos.addAll(generalListFree);


        AppPayMainFragment fragment = new AppPayMainFragment();
        fragment.filterInfos = infos;
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(LayoutIds.activity_apppay_list, container, false);
        this.container = (RelativeLayout) root.findViewById(ViewIds.maincontainer);
        preLayout = (FrameLayout) root.findViewById(ViewIds.layout_pre);
        titleView = (TextView) root.findViewById(ViewIds.tx_title);
        // Tapping preLayout cancels through the host callback, and does nothing when no callback
        // was given.
        preLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != callback) {
                    callback.onCancel();
                }
            }
        });


        listView = (ListView) root.findViewById(ViewIds.lst_filter);

        // The adapter reports to adapterListener rather than the host callback, so failures and
        // restores are handled inside this fragment.
        adapter = new AppPayListAdapter(getActivity(), null);
        adapter.setListener(adapterListener);
        adapter.setFilterInfos(filterInfos);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(itemClickListener);
        // The helper is created with each view and released in onDestroy; it serves direct
        // purchases and activity results.
        helper = new AppPayFurtherHelpr(getActivity(), filterInfos);
        return root;
    }

    private PurchaseCallback adapterListener = new PurchaseCallback() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onPurchase(AppPayGroup group) {
        }

        @Override
        public void onFailure(String message) {
            // Null or empty messages are ignored; otherwise the message becomes the code
            // onExchange will apply.
            if(message!=null&&message.length()>0) {
                code = message;
                addCoinsTipView();
            }
        }

        @Override
        public void onRestore(AppPayGroup group) {
            // A restore goes through the same routing as a list tap.
            handleGroupClick(group);
        }
    };
    /**
     * Holds the last non-empty failure message; onExchange reads it without clearing it.
     */
    String code = null;

    /**
     * Reuses one tip view and detaches it from any earlier parent first, since an Android view can
     * have only one parent. It is laid over the container at full size, and any error is printed
     * and swallowed.
     */
    private void addCoinsTipView() {
        try{
            if (coinsTipView != null) {
                if(coinsTipView.getParent() != null) {
                    ((ViewGroup)coinsTipView.getParent()).removeView(coinsTipView);
                }
            } else {
                coinsTipView = new FEncourageCoinsTipView(getContext());
            }
            coinsTipView.setLisenter(this);
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(coinsTipView, layoutParams);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Called by the tip view. It applies and saves the stored code, then refreshes coins before
     * reading them, so the toast shows the exchange cost and the refreshed balance. It does
     * nothing when no code is stored.
     */
    @Override
    public void onExchange() {
        try{
            //do unlock
            if(code!=null&&code.length()>0) {
                CodeHelper.applyCode(code);
                PreferenceHelper.saveCode(getContext(), code, true);
                CoinsManager.getInstance().refresh(getContext().getApplicationContext());
                String tip = String.format(getString(StringIds.fe_exchange_tip),CoinsManager.exchangeCost, CoinsManager.getInstance().getCoins(getContext().getApplicationContext()));

                Toast toast= Toast.makeText(getContext(), tip, Toast.LENGTH_SHORT);
                toast.show();
                adapter.notifyDataSetChanged();
            }
        }catch(Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Non-direct groups go to the host callback; direct groups are logged and bought through the
     * helper by skuId. Errors are printed and swallowed.
     */
    private void handleGroupClick(AppPayGroup group) {
        try {
            if(! group.directBuy) {
                if(null != callback) {
                    callback.onPurchase(group);
                }
            } else {
                EventLogger.logEvent("APPPAY_MAINSHOP_CLICK", "shoppage_" + group.skuId);
                helper.purchase(getActivity(), group.skuId);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Routes taps the same way as handleGroupClick, but without its catch.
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
     * Only results the helper does not handle reach super; when the helper handles one, or helper
     * is null, the list is redrawn.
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
