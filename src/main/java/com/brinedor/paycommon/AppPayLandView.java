/*
 * Shows one paid filter pack as a wide list row with an image, a count caption, a price or
 * download button and an optional coin unlock button. initSelf inflates the layout and wires the
 * unlock click. handleFilterData then resizes the root from the screen width, loads the image,
 * picks a button state through setDownloadBtn and installs the touch listener that reports to the
 * PurchaseCallback. Each bind first makes the arrow, caption and button visible at full size, and
 * only then do AD and ALLBUY groups hide them and shrink the row, so a reused view starts from the
 * same layout for every group.
 */
package com.brinedor.paycommon;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinedor.encourage.FEncourageActivity;
import com.brinedor.paymodel.AppPayGroup;
import com.brinedor.paymodel.AppPayType;

import unnamed.DeviceUtils;
import unnamed.ImageLoader;
import unnamed.PayPrefs;
import unnamed.CoinsManager;
import unnamed.PurchaseCallback;
import unnamed.ResourceIds;
import unnamed.ArchiveManager;
import unnamed.EncourageStats;

/**
 * Filter library use it to display info for filters
 * 滤镜广场的cell view列表
 */
public class AppPayLandView extends FrameLayout {

    private static final String	TAG	= "AppPayLandView";

    //滤镜 资源
    private ImageView	ivContent;

    //下载逻辑按钮
    private FrameLayout	btnDownload;

    //根 节点
    private FrameLayout root;

    private TextView	txt_detail;

    /**
     * Callback for purchase and restore actions, set by the adapter before each bind; every use
     * checks for null first.
     */
    private PurchaseCallback	mListener	= null;

    /**
     * SKU of the last non-null group bound, read by btnUnlockClicked after binding; null until
     * such a bind.
     */
    String skuId = null;

    /**
     * Divider toggled together with btnUnlock in setDownloadBtn.
     */
    View lineView;

    TextView unlockText;

    FrameLayout btnUnlock;

    private TextView filterUseText;

    private ImageView filterUseLogo;

    public AppPayLandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSelf();
    }

    public AppPayLandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSelf();
    }

    public AppPayLandView(Context context) {
        super(context);
        initSelf();
    }


    public void setListener(PurchaseCallback listener) {
        mListener = listener;
    }

    /**
     * 初始化
     */
    private void initSelf() {
        // 布局渲染
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view lets the findViewById calls below find the inflated children.
        inflater.inflate(ResourceIds.LayoutIds.filter_list_land_view, this, true);

        //根 布局
        root = (FrameLayout)findViewById(ResourceIds.ViewIds.root);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();
        //适配屏幕
        params.width = DeviceUtils.getScreenWidth(getContext());
        // Initial size of half the screen height plus 40dp; handleFilterData replaces it with a
        // width-based height whenever a non-null group is bound.
        params.height = (int) (DeviceUtils.getScreenHeight(getContext())/2.0f+ DeviceUtils.dpToPx(getContext(), 40));
        root.setLayoutParams(params);

        ivContent = (ImageView)findViewById(ResourceIds.ViewIds.iv_content);
        txt_detail = (TextView)findViewById(ResourceIds.ViewIds.txt_detail);
        btnDownload = (FrameLayout)findViewById(ResourceIds.ViewIds.btn_download);

        lineView = root.findViewById(ResourceIds.ViewIds.line_view);
        btnUnlock = (FrameLayout)findViewById(ResourceIds.ViewIds.unlock_container);
        // Taps go to btnUnlockClicked, which decides between spending coins and opening the
        // encourage screen.
        btnUnlock.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                btnUnlockClicked();
            }
        });

        filterUseText = (TextView)findViewById(ResourceIds.ViewIds.filter_use_text);
        filterUseLogo = (ImageView)findViewById(ResourceIds.ViewIds.filter_down_logo);

        unlockText = (TextView)findViewById(ResourceIds.ViewIds.filter_unlock_text);
        // Set once here; later binds only show or hide the unlock container.
        unlockText.setText(this.getContext().getString(ResourceIds.StringIds.fe_unlock_for_free));
    }

    private void btnUnlockClicked() {
        // The coin path is taken only when the unlock button is visible and the coin balance is at
        // least CoinsManager.exchangeCost, and it hands skuId to the callback's onFailure. In
        // every other case an unlock entry is logged and FEncourageActivity is started. A
        // Throwable from any step is printed and kept inside the handler.
        try {
            if(btnUnlock.getVisibility() == VISIBLE && (CoinsManager.getInstance().getCoins(getContext())  >= CoinsManager.exchangeCost)){
                // 点解购买
                if(mListener != null){
                    mListener.onFailure(skuId);
                }
            } else {
                EncourageStats.logUnlockEntry(true, false);
                Intent intent = new Intent(getContext(), FEncourageActivity.class);
                getContext().startActivity(intent);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 设置下载按钮
     *
     */
    private void setDownloadBtn(boolean hasLockImg, boolean needBuy,boolean needDownload, String strBtn){

        // Four looks are possible. needBuy with hasLockImg gives white with green text, needBuy
        // alone gives the lock icon on blue, needDownload alone gives the download icon on red,
        // and neither gives no icon on the apply colour. Because needBuy is tested first, the
        // purchase call's needDownload=true changes nothing. txt_detail's background always takes
        // the button's colour.
        try {
            if (hasLockImg) {
                btnUnlock.setVisibility(VISIBLE);
            } else {
                btnUnlock.setVisibility(GONE);
            }
            // The divider is visible exactly when the unlock button is.
            lineView.setVisibility(hasLockImg ? VISIBLE : GONE);

            filterUseText.setText(strBtn);
            if (needBuy) {
                if (hasLockImg) {
                    filterUseLogo.setVisibility(GONE);
                    btnDownload.setBackgroundResource(ResourceIds.ColorIds.white);
                    filterUseText.setTextColor(getResources().getColor(ResourceIds.ColorIds.filter_lib_green));
                    txt_detail.setBackgroundColor(getResources().getColor(ResourceIds.ColorIds.filter_lib_green));
                } else {
                    filterUseLogo.setVisibility(VISIBLE);
                    filterUseLogo.setBackgroundResource(ResourceIds.DrawableIds.fe_lock);
                    btnDownload.setBackgroundResource(ResourceIds.ColorIds.filter_lib_blue);
                    filterUseText.setTextColor(getResources().getColor(ResourceIds.ColorIds.white));
                    txt_detail.setBackgroundColor(getResources().getColor(ResourceIds.ColorIds.filter_lib_blue));
                }
            } else if (needDownload) {
                filterUseLogo.setVisibility(VISIBLE);
                filterUseLogo.setBackgroundResource(ResourceIds.DrawableIds.fe_download);
                btnDownload.setBackgroundResource(ResourceIds.ColorIds.filter_lib_red);
                filterUseText.setTextColor(getResources().getColor(ResourceIds.ColorIds.white));
                txt_detail.setBackgroundColor(getResources().getColor(ResourceIds.ColorIds.filter_lib_red));
            } else {
                filterUseLogo.setVisibility(GONE);
                btnDownload.setBackgroundResource(ResourceIds.ColorIds.filter_apply_bg);
                filterUseText.setTextColor(getResources().getColor(ResourceIds.ColorIds.white));
                txt_detail.setBackgroundColor(getResources().getColor(ResourceIds.ColorIds.filter_apply_bg));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理数据
     */
    public void handleFilterData(final AppPayGroup group){
        // A null group changes nothing; an exception anywhere below is caught at the end, leaving
        // the row partly updated.
        try {
            // set background img
            if (group != null) {
                // Reset to visible first so a view that last showed an AD or ALLBUY row shows
                // these again; the AD branch below hides them.
                findViewById(ResourceIds.ViewIds.iv_next).setVisibility(View.VISIBLE);
                findViewById(ResourceIds.ViewIds.txt_detail).setVisibility(View.VISIBLE);
                findViewById(ResourceIds.ViewIds.btn_download).setVisibility(View.VISIBLE);

                // Reuses root's own params object, which the AD branch changes again below.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();
                //适配屏幕
                params.width = DeviceUtils.getScreenWidth(getContext());
                // Item height plus 40dp: on a 1080 px wide screen getItemHeight gives 507, and if
                // 40dp is 120 px the row is 627 px tall.
                params.height = getItemHeight()+DeviceUtils.dpToPx(getContext(), 40);
                root.setLayoutParams(params);

                FrameLayout.LayoutParams imageLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                // The 40dp bottom margin equals the height added to root above.
                imageLayout.bottomMargin = DeviceUtils.dpToPx(this.getContext(), 40);
                findViewById(ResourceIds.ViewIds.iv_content).setLayoutParams(imageLayout);


                // Stored before the button state is chosen, so a later unlock tap passes this
                // group's SKU.
                skuId = group.skuId;
                if (group.bigIcon != null && !group.bigIcon.isEmpty() && group.bigIcon.startsWith("http")) {
                    ImageLoader.with(getContext()).load(group.bigIcon).centerCrop().into(ivContent);
                } else if (group.bigIcon != null && !group.bigIcon.isEmpty()) {
                    ImageLoader.with(getContext()).load(String.format("file:///android_asset/%s",group.bigIcon)).centerCrop().into(ivContent);
                }


                if (group.filterType == AppPayType.Filter) {
                    txt_detail.setVisibility(View.VISIBLE);
                    // Caption only for Filter and Prisma, as the filterInfos size plus " filters".
                    // A null filterInfos throws into the catch and skips the rest of the bind.
                    txt_detail.setText(group.filterInfos.size()+" filters");
                } else if (group.filterType == AppPayType.Prisma) {
                    txt_detail.setVisibility(View.VISIBLE);
                    txt_detail.setText(group.filterInfos.size()+" filters");
                }

                //判断是否需要内购
                if(group.needBuy
                        && !PayPrefs.isGroupAvailable(getContext(), group)
                        && !ArchiveManager.getInstance(this.getContext()).containsGroup(group.groupId))
                {
                    // Reached only for groups that need buying, are not available per PayPrefs and
                    // are not held by ArchiveManager; the button reads "Get it for " plus the
                    // stored SKU price.
                    String skuPrice = PayPrefs.getSkuPrice(getContext(),group.skuId);
                    // canExchange decides whether the unlock button and divider appear beside the
                    // price.
                    setDownloadBtn( CoinsManager.getInstance().canExchange(getContext())  , true, true, "Get it for " + skuPrice);
                    {
                        // Returning true consumes every event, and only ACTION_UP acts, so one tap
                        // gives one unlock log entry and one onRestore with the group captured by
                        // this bind.
                        btnDownload.setOnTouchListener(new OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if(event.getAction() == MotionEvent.ACTION_UP) {
                                    //做购买恢复
                                    EncourageStats.logUnlockEntry(CoinsManager.getInstance().canExchange(getContext()), true);

                                    if(mListener != null){
                                        mListener.onRestore(group);
                                    }
                                }
                                return true;
                            }
                        });

                    }
                }else{

                    // Made visible here as well as at the start of the bind.
                    btnDownload.setVisibility(View.VISIBLE);

                    // Forwards each event to ivContent and returns false so the button does not
                    // consume it. Both branches install a listener, replacing the one from an
                    // earlier group.
                    btnDownload.setOnTouchListener(new OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            ivContent.dispatchTouchEvent(event);
                            return false;
                        }
                    });

                    // Archived groups show the apply text and colour; others show download on red.
                    if(ArchiveManager.getInstance(getContext()).containsGroup(group.groupId)){
                        setDownloadBtn( false, false, false, getContext().getString(ResourceIds.StringIds.apply));
                    }else{
                        setDownloadBtn( false, false, true, getContext().getString(ResourceIds.StringIds.download));
                    }
                }

                // 处理广告逻辑
                if (group.filterType == AppPayType.AD || group.filterType == AppPayType.ALLBUY) {
                    // AD and ALLBUY rows hide the arrow, caption and button.
                    findViewById(ResourceIds.ViewIds.iv_next).setVisibility(View.GONE);
                    findViewById(ResourceIds.ViewIds.txt_detail).setVisibility(View.GONE);
                    findViewById(ResourceIds.ViewIds.btn_download).setVisibility(View.GONE);

                    // Shrinks root back to the bare item height, e.g. 507 px on a 1080 px wide
                    // screen, dropping the 40dp button strip.
                    params.height = getItemHeight();
                    root.setLayoutParams(params);

                    // Zero margin lets the image fill the shrunk row; imageLayout is the same
                    // object set above, so it must be set on the view again.
                    imageLayout.bottomMargin = 0;
                    findViewById(ResourceIds.ViewIds.iv_content).setLayoutParams(imageLayout);
                }
            }

        }catch (Exception ex){
            // Views changed before an exception keep their new state.
            ex.printStackTrace();
        }
    }

    private int getItemHeight(){
        // 47% of the screen width, truncated by the int cast: 720 px gives 338.4, stored as 338.
        return (int) ((float)DeviceUtils.getScreenWidth(getContext())*0.47);
    }

    // set content image
    public void setContentResource(int imgResId){
        // A later handleFilterData with a non-empty bigIcon loads over this image.
        ivContent.setImageResource(imgResId);
    }

    //是否需要内购
    private boolean handleFilterNeedBuy(AppPayGroup group){

        // True only when the group needs buying and PayPrefs does not report it available;
        // ArchiveManager is not consulted here, unlike in handleFilterData.
        if(group.needBuy && !PayPrefs.isGroupAvailable(getContext(), group)){
            return true;
        }

        return false;
    }


}
