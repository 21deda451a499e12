/*
 * Shows one pay group's filters as swipeable pages, each with a name, a page counter and the
 * group's description, plus one action button whose meaning depends on the group's state.
 * refreshButton and updateButton set that button. A group that needs buying, is not available in
 * PayPrefs and is not archived shows a price and starts a purchase through furtherHelper. An
 * archived group shows Apply and notifies the listener. Any other group downloads its zip, parses
 * it and archives it. A coins path lets the user trade coins for the unlock through the tip view,
 * whose onExchange callback marks the group purchased and rebuilds the screen state from the
 * shared group and itemInfos fields.
 */
package com.brinedor.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import circleindicator.CirclePageIndicator;

import com.brinedor.encourage.FEncourageActivity;
import com.brinedor.encourage.FEncourageCoinsTipView;
import com.brinedor.pay.view.FilterGalleryItemView;
import com.brinedor.paycommon.AppPayFurtherHelpr;
import com.brinedor.paymodel.AppPayGroup;
import com.brinedor.paymodel.AppPayItemInfo;
import com.brinedor.paymodel.AppPayType;

import java.util.ArrayList;

import unnamed.ArchiveManager;
import unnamed.CoinsManager;
import unnamed.DeviceUtils;
import unnamed.BinaryResponseHandler;
import unnamed.NetworkClient;
import unnamed.PayGroupParser;
import unnamed.PayPrefs;
import unnamed.R2;
import unnamed.EncourageStats;
import unnamed.AnalyticsLogger;
import unnamed.EventLogger;

public class FilterGalleryFragment extends Fragment
        implements FEncourageCoinsTipView.ExchangeListener {

    /**
     * Created here so that newInstance can fill it through cloneWithGroup.
     */
    protected AppPayGroup group = new AppPayGroup();

    protected TextView useText;
    protected ImageView useIcon;
    protected FrameLayout backButton;
    protected FrameLayout encourageContainer;
    protected TextView encourageText;
    protected TextView nameText;
    protected TextView descText;
    protected TextView progressText;
    protected ProgressBar downloadProgress;
    protected FrameLayout downloadButton;
    protected TextView numberText;
    protected AppPayFurtherHelpr furtherHelper;
    protected ViewPager viewPager;
    protected FilterPageAdapter pagerAdapter;
    protected CirclePageIndicator pageIndicator;
    /**
     * Pages for the pager. setupData fills it from group.filterInfos, sometimes without the first
     * entry, and both the adapter and the page listener read it.
     */
    protected ArrayList<AppPayItemInfo> itemInfos = new ArrayList<>();
    /**
     * Index of the selected page, which onPageSelected updates only for filter groups.
     */
    protected int pageIndex = 0;
    /**
     * Set only in newInstance, and each call on it is null-checked, so with no listener the back
     * and apply actions do nothing.
     */
    protected Listener listener;

    protected FrameLayout mainContainer;
    /**
     * Created lazily by showCoinsTip and reused by later calls.
     */
    FEncourageCoinsTipView coinsTipView;

    /**
     * Starts a purchase when the group needs buying and PayPrefs says it is not available, whether
     * or not it is archived. Otherwise it applies the group if it is archived or downloads it if
     * not. Nothing happens once the fragment has no activity.
     */
    protected View.OnClickListener buyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getActivity() != null) {
                if (group.needBuy && !PayPrefs.isGroupAvailable(getActivity(), group)) {
                    EventLogger.logEvent("APPPAY_MAINSHOP_CLICK", "shoppage_" + group.skuId);
                    startPurchase();
                } else {
                    if (ArchiveManager.getInstance(getActivity()).containsGroup(group.groupId)) {
                        notifyApply();
                    } else {
                        startDownload();
                    }
                }
            }
        }
    };

    /**
     * Sets flurryContent on the fragment's own group after the clone. For example, skuId abc gives
     * shoppage_abc, the same label the buy click logs.
     */
    public static FilterGalleryFragment newInstance(AppPayGroup group, Listener listener) {
        FilterGalleryFragment fragment = new FilterGalleryFragment();
        fragment.listener = listener;
        fragment.group.cloneWithGroup(group);
        fragment.group.flurryContent = "shoppage_" + group.skuId;
        return fragment;
    }

    public interface Listener {
        void onBack(AppPayGroup group);
        void onApply(AppPayGroup group);
    }

    /**
     * furtherHelper gets the first chance at the result, and the superclass sees it only when the
     * helper does not handle it. With no helper, the superclass is not called. In every case the
     * button is redrawn so that its label follows the current purchase state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (furtherHelper != null && !furtherHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
        refreshButton();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R2.Layout.activity_filter_gallery, container, false);
        useText = (TextView) root.findViewById(R2.Id.filter_use_text);
        useIcon = (ImageView) root.findViewById(R2.Id.filter_use_icon);
        numberText = (TextView) root.findViewById(R2.Id.txt_number);
        // Stays hidden until showPageNumber first runs, which happens only for filter groups.
        numberText.setVisibility(View.INVISIBLE);

        backButton = (FrameLayout) root.findViewById(R2.Id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBack(group);
                }
            }
        });

        mainContainer = (FrameLayout) root.findViewById(R2.Id.maincontainer);

        encourageContainer = (FrameLayout) root.findViewById(R2.Id.encourage_container);
        // Hidden until updateButton shows it for a locked group while an exchange is possible.
        encourageContainer.setVisibility(View.GONE);
        encourageText = (TextView) root.findViewById(R2.Id.txt_encourage);
        encourageText.setText(getString(R2.String.fe_unlock_for_free));

        nameText = (TextView) root.findViewById(R2.Id.tv_name);
        nameText.setShadowLayer(5, 3, 2, getResources().getColor(R2.Color2.shadow_gray));

        descText = (TextView) root.findViewById(R2.Id.tv_desc);
        descText.setShadowLayer(5, 3, 2, getResources().getColor(R2.Color2.shadow_gray));

        progressText = (TextView) root.findViewById(R2.Id.tv_progress);

        downloadProgress = (ProgressBar) root.findViewById(R2.Id.progressbar_download);

        downloadButton = (FrameLayout) root.findViewById(R2.Id.btn_download);
        downloadButton.setOnClickListener(buyClickListener);

        viewPager = (ViewPager) root.findViewById(R2.Id.pager_content);
        pagerAdapter = new FilterPageAdapter(getActivity());
        viewPager.setAdapter(pagerAdapter);
        pageIndicator = (CirclePageIndicator) root.findViewById(R2.Id.circle_indicator);
        pageIndicator.setViewPager(viewPager);
        pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The bounds check stops get(position) from throwing when the pager reports a page beyond
                // the current list. pageIndex is updated only for filter groups.
                if (group.filterType == AppPayType.Filter && itemInfos.size() > position) {
                    AppPayItemInfo info = itemInfos.get(position);
                    String name = info.name;
                    if (DeviceUtils.isSimplifiedChinese()) {
                        name = info.name_cn;
                    } else if (DeviceUtils.isTraditionalChinese()) {
                        name = info.name_cn;
                    }
                    nameText.setText(name);
                    pageIndex = position;
                    showPageNumber(pageIndex, itemInfos.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Must run before the header block and the notify call below, because it fills itemInfos
        // and creates the furtherHelper that the button relies on.
        setupData();

        // ViewPager does not report the initial page through onPageSelected, so the first filter's
        // name and the 1 / n counter are set here directly.
        if (group != null && group.filterType == AppPayType.Filter && itemInfos != null && itemInfos.size() > 0) {
            String name = itemInfos.get(0).name;
            if (DeviceUtils.isSimplifiedChinese()) {
                name = itemInfos.get(0).name_cn;
            } else if (DeviceUtils.isTraditionalChinese()) {
                name = itemInfos.get(0).name_cn;
            }
            nameText.setText(name);
            showPageNumber(0, itemInfos.size());
        }

        // Makes the pager read getCount again now that setupData has filled itemInfos.
        pagerAdapter.notifyDataSetChanged();

        encourageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEncourageClick();
            }
        });

        return root;
    }
    /**
     * Shows a one-based position, so index 0 of 5 gives "1 / 5". Any error is printed and then
     * ignored.
     */
    private void showPageNumber(int index, int size) {
        try {
            numberText.setVisibility(View.VISIBLE);
            numberText.setText(index + 1 + " / " + size);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds screen state from group. It creates furtherHelper once, refreshes the button, sets
     * the description for the device language, and for filter groups copies filterInfos into
     * itemInfos. An exception is printed and skips the remaining steps. onExchange calls it again
     * to redraw after an unlock.
     */
    private void setupData() {
        try {
            if (group != null) {
                // The helper is given a bare group that carries only the skuId and two message
                // strings, and later calls reuse it.
                if (furtherHelper == null) {
                    AppPayGroup otherGroup = new AppPayGroup();
                    otherGroup.skuId = group.skuId;
                    otherGroup.hasPurchasedToastStr = getResources().getString(R2.String.allitems_unlock);
                    otherGroup.pricedialogContent = getResources().getString(R2.String.filter_pay_price_message);

                    ArrayList<AppPayGroup> otherGroups = new ArrayList<AppPayGroup>();
                    otherGroups.add(otherGroup);
                    furtherHelper = new AppPayFurtherHelpr(getActivity(), otherGroups);
                }
                refreshButton();
                if (DeviceUtils.isTraditionalChinese()) {
                    descText.setText(group.description_tw);
                } else if (DeviceUtils.isSimplifiedChinese()) {
                    descText.setText(group.description_cn);
                } else {
                    descText.setText(group.description);
                }
                if (group.filterType == AppPayType.Filter && group.filterInfos != null) {
                    itemInfos.clear();
                    itemInfos.addAll(group.filterInfos);
                    // Drop the first entry when it is the original image or lacks names or icon
                    AppPayItemInfo firstItem = itemInfos.get(0);
                    // For example, a first entry named "ORIGIN" matches equalsIgnoreCase, so the
                    // test fails and the entry is removed, and a list of 6 filters shows 5 pages.
                    if (firstItem.name != null
                            && !firstItem.name.isEmpty()
                            && !firstItem.name.equalsIgnoreCase("Origin")
                            && firstItem.name_cn != null
                            && !firstItem.name_cn.isEmpty()
                            && !firstItem.name_cn.equalsIgnoreCase("原图")
                            && firstItem.icon != null
                            && !firstItem.icon.isEmpty()) {
                    } else {
                        itemInfos.remove(0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * canExchange shows the coins container. With needLock, canExchange gives a white background
     * with green text and no icon, and without canExchange there is a lock icon on blue. Without
     * needLock, needDownload gives a download icon on red, and otherwise there is no icon on the
     * apply background. Errors are printed and ignored.
     */
    protected void updateButton(boolean canExchange, boolean needLock, boolean needDownload, String text) {
        try {
            encourageContainer.setVisibility(canExchange ? View.VISIBLE : View.GONE);
            useText.setText(text);
            if (needLock) {
                if(canExchange){
                    useIcon.setVisibility(View.GONE);
                    downloadButton.setBackgroundResource(R2.Color2.white);
                    useText.setTextColor(getResources().getColor(R2.Color2.filter_lib_green));

                }else{
                    useIcon.setVisibility(View.VISIBLE);
                    useIcon.setBackgroundResource(R2.Drawable.fe_lock);
                    downloadButton.setBackgroundResource(R2.Color2.filter_lib_blue);
                    useText.setTextColor(getResources().getColor(R2.Color2.white));

                }



            } else {
                if (needDownload) {
                    useIcon.setVisibility(View.VISIBLE);
                    useIcon.setBackgroundResource(R2.Drawable.fe_download);
                    downloadButton.setBackgroundResource(R2.Color2.filter_lib_red);
                    useText.setTextColor(getResources().getColor(R2.Color2.white));

                } else {
                    useIcon.setVisibility(View.GONE);
                    downloadButton.setBackgroundResource(R2.Color2.filter_apply_bg);
                    useText.setTextColor(getResources().getColor(R2.Color2.white));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * A group that needs buying, is not available and is not archived shows "Get it for" plus the
     * stored price, or ?? when no price is stored. For example, a stored "$0.99" gives "Get it for
     * $0.99". Otherwise the label is Apply when the group is archived and Download when it is not.
     * Nothing is done without an activity.
     */
    private void refreshButton() {
        if (getActivity() != null) {
            // Hidden first, and only the locked branch can show it again, through updateButton's
            // canExchange.
            encourageContainer.setVisibility(View.GONE);
            if (group.needBuy && !PayPrefs.isGroupAvailable(getActivity(), group)
                    && !ArchiveManager.getInstance(getActivity()).containsGroup(group.groupId)) {
                AnalyticsLogger.logEventWithParam("FilterGallery", "needload", group.groupId + "_" + group.groupName);
                String price = PayPrefs.getSkuPrice(getContext(), group.skuId);
                if (price == null || price.length() <= 0) {
                    price = "??";
                }
                // needDownload is passed as true here, but updateButton's lock branch does not
                // read it.
                updateButton(hasEnoughCoins(), true, true, "Get it for " + price);
            } else {
                if (ArchiveManager.getInstance(getActivity()).containsGroup(group.groupId)) {
                    updateButton(false, false, false, getResources().getString(R2.String.apply));
                } else {
                    updateButton(false, false, true, getResources().getString(R2.String.download));
                }
            }
        }
    }

    /**
     * Acts only for filter groups that have a non-empty zip URL, and every other case returns
     * without any visible change.
     */
    protected void startDownload() {
        if (group != null && group.groupZipUrl != null && !group.groupZipUrl.isEmpty()) {
            if (group.filterType == AppPayType.Filter) {
                NetworkClient fileDownloader = new NetworkClient();
                // 5 * 60 * 1000 = 300000 ms, which is five minutes.
                fileDownloader.setTimeout(5 * 60 * 1000);
                fileDownloader.get(getActivity(), group.groupZipUrl, new BinaryResponseHandler() {
                    @Override
                    public void onStart() {
                        if (downloadProgress != null) {
                            downloadProgress.setVisibility(View.VISIBLE);
                        }
                        progressText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onProgress(long bytesWritten, long totalSize) {
                        // For example, 250 of 1000 bytes gives 0.25, shown as 25%. The button
                        // label is cleared so that the percentage text takes its place.
                        float progress = (float) bytesWritten / totalSize;
                        Log.i("FilterGalleryActivity", "progress:" + String.valueOf(progress));
                        int progressInt = (int) (100 * progress);
                        try {
                            useText.setText("");
                            progressText.setText(progressInt + "%");
                            Log.i("FilterGalleryActivity", "progress:" + String.valueOf(progressInt) + "%");
                            downloadProgress.setProgress(progressInt);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onSuccess(int statusCode, byte[] binaryData) {
                        if (binaryData != null) {
                            try {
                                // Parses the zip under filterGroup_ followed by the id, so id 12
                                // gives filterGroup_12. It then copies the names, big icon,
                                // version, id and type from the shop group and clears needBuy and
                                // needRate on the copy that gets archived.
                                AppPayGroup groupTmp = PayGroupParser.loadGroupFromZip(binaryData, String.format("filterGroup_%d", group.groupId), getActivity());
                                groupTmp.groupName = group.groupName;
                                groupTmp.groupName_cn = group.groupName_cn;
                                groupTmp.groupName_tw = group.groupName_tw;
                                groupTmp.bigIcon = group.bigIcon;
                                groupTmp.minVer = group.minVer;
                                groupTmp.needRate = false;
                                groupTmp.isNew = true;
                                groupTmp.groupId = group.groupId;
                                groupTmp.needBuy = false;
                                groupTmp.filterType = group.filterType;

                                // Once the group is archived, containsGroup turns true, and
                                // the next tap on the button applies the group instead of
                                // downloading it again.
                                ArchiveManager.getInstance(getActivity()).addOrUpdateGroup(groupTmp);
                                // Sets the Apply look directly here rather than through
                                // refreshButton.
                                downloadButton.setBackgroundResource(R2.Color2.filter_apply_bg);
                                useText.setText(getResources().getString(R2.String.apply));
                                useIcon.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // Hides the progress widgets whether parsing succeeds or throws.
                                downloadProgress.setVisibility(View.INVISIBLE);
                                progressText.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // Only the progress widgets are hidden. No message is shown and the button
                        // label is not restored.
                        downloadProgress.setVisibility(View.INVISIBLE);
                        progressText.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }
    }

    /**
     * Releases the purchase helper created in setupData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (furtherHelper != null) {
            furtherHelper.destroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only request code 199. The group is applied when the first result is a grant,
        // and otherwise a toast is shown.
        if (getActivity() != null && requestCode == 199) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                notifyApply();
            } else {
                Toast.makeText(getActivity(), "Permission denied!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    protected void notifyApply() {
        if (listener != null) {
            listener.onApply(group);
        }
    }

    /**
     * Clears awaitingCoins so that returning from the purchase flow does not make onResume show
     * the coins tip.
     */
    protected void startPurchase() {
        EncourageStats.logUnlockEntry(hasEnoughCoins(), true);
        awaitingCoins = false;
        furtherHelper.purchase(getActivity(), group.skuId);
    }

    /**
     * Set when the user enters the coins path and cleared by startPurchase. onResume shows the tip
     * only while it is true, and showing the tip does not clear it.
     */
    protected boolean awaitingCoins = false;

    /**
     * If the container is visible and the balance reaches exchangeCost, the exchange tip is shown
     * in place. Otherwise the events are logged and FEncourageActivity opens, and onResume may
     * show the tip later once the balance is enough.
     */
    private void onEncourageClick() {
        if (getActivity() != null) {
            awaitingCoins = true;
            if (encourageContainer.getVisibility() == View.VISIBLE
                    && CoinsManager.getInstance().getCoins(getActivity()) >= CoinsManager.exchangeCost) {
                showCoinsTip();
            } else {
                EncourageStats.logWallOpened();
                EncourageStats.logUnlockEntry(hasEnoughCoins(), false);
                startActivity(new Intent(getActivity(), FEncourageActivity.class));
            }
        }
    }

    /**
     * Returns false without an activity and otherwise returns CoinsManager.canExchange.
     */
    private boolean hasEnoughCoins() {
        return getActivity() == null ? false : CoinsManager.getInstance().canExchange(getActivity());
    }

    /**
     * Builds pages only for filter groups, and getCount returns 0 for any other type.
     */
    public class FilterPageAdapter extends PagerAdapter {

        public FilterPageAdapter(Context context) {
        }

        @Override
        public int getCount() {
            if (group != null && group.filterType == AppPayType.Filter && itemInfos != null) {
                return itemInfos.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FilterGalleryItemView item = null;
            if (group.filterType == AppPayType.Filter) {
                // position is below getCount, which equals itemInfos.size(), so get stays in range
                // while the list is unchanged.
                AppPayItemInfo info = itemInfos.get(position);
                item = new FilterGalleryItemView(container.getContext(), null);
                item.filldataWithFilter(info);
                container.addView(item);
            }

            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes only the view being destroyed, the same object that instantiateItem added
            // and returned.
            if (itemInfos != null) {
                if (object instanceof View) {
                    container.removeView((View) object);
                }
            } else {
                container.removeAllViews();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the added view itself, so an identity test matches page to
            // object.
            return view == object;
        }
    }

    /**
     * The tip view calls this after showCoinsTip has registered the fragment. setupData then
     * redraws the button, which now sees the group as available. The toast shows exchangeCost and
     * the balance read after the spend, so a cost of 50 taken from 120 reports 70.
     */
    @Override
    public void onExchange() {
        try {
            if (getActivity() != null) {
                EncourageStats.logExchange(group.skuId);
                // The group is marked purchased before coins are spent. If spendExchangeCoins throws, the
                // unlock stays but no coins are deducted.
                PayPrefs.setGroupPurchased(getActivity(), group, true);
                CoinsManager.getInstance().spendExchangeCoins(getActivity());
                setupData();
                String tipStr = String.format(getString(R2.String.fe_exchange_tip), CoinsManager.exchangeCost, CoinsManager.getInstance().getCoins(getActivity()));
                Toast.makeText(getActivity(), tipStr, Toast.LENGTH_SHORT).show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the tip on return only if the container is visible, the balance reaches a nonzero
     * exchangeCost and awaitingCoins is set. For example, a cost of 50, a balance of 60 and
     * awaitingCoins set shows it, while a cost of 0 never does.
     */
    @Override
    public void onResume() {
        super.onResume();
        if ((getActivity() != null) && (encourageContainer.getVisibility() == View.VISIBLE)) {
            if (CoinsManager.getInstance().getCoins(getActivity()) >= CoinsManager.exchangeCost && CoinsManager.exchangeCost != 0) {
                if (awaitingCoins) {
                    showCoinsTip();
                }
            }
        }
    }

    /**
     * Reuses one tip view. It first detaches the view from any parent, because addView throws for
     * a child that already has one, then adds it over mainContainer at full size.
     */
    private void showCoinsTip() {
        if (getActivity() != null) {
            if (coinsTipView != null) {
                if (coinsTipView.getParent() != null) {
                    ((ViewGroup) coinsTipView.getParent()).removeView(coinsTipView);
                }
            } else {
                coinsTipView = new FEncourageCoinsTipView(getActivity());
            }
            coinsTipView.setLisenter(this);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mainContainer.addView(coinsTipView, layoutParams);
        }
    }
}
