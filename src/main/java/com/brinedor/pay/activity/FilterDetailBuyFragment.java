/*
 * Shows one purchasable filter group as a swipeable gallery, with a single main button that buys,
 * downloads or applies the group depending on its state. The pager adapter reads filterInfos or
 * prismaInfos depending on payGroup.filterType. The buy click listener and updateButtons check the
 * same three states: must buy and not yet available, owned and archived, or owned but not yet
 * archived. Purchases go through furtherHelper, which is built from payGroup. Coin exchange goes
 * through the tip view, whose onExchange callback marks the group purchased and then redraws the
 * buttons.
 */
package com.brinedor.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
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

import com.samsung.note9.camera.R;
import unnamed.CoinsManager;
import unnamed.DeviceUtils;
import unnamed.BinaryResponseHandler;
import unnamed.EncourageStats;
import unnamed.AnalyticsLogger;
import unnamed.EventLogger;
import unnamed.NetworkClient;
import unnamed.ArchiveManager;
import unnamed.PayGroupParser;
import unnamed.PayPrefs;

public class FilterDetailBuyFragment extends Fragment implements View.OnTouchListener, FEncourageCoinsTipView.ExchangeListener {

	FEncourageCoinsTipView coinsTipView;

	/**
	 * Attaches an empty arguments bundle, so the group to show is not passed through arguments.
	 */
	public static FilterDetailBuyFragment newInstance() {
		FilterDetailBuyFragment fdbFragment = new FilterDetailBuyFragment();

		Bundle args = new Bundle();
		fdbFragment.setArguments(args);

		return fdbFragment;
	}

	/**
	 * onBack is fired by the back button; onApply is fired from the main button only when the
	 * group is owned and already in ArchiveManager.
	 */
	public interface FilterDetailListener {
		void onBack();
		void onApply(AppPayGroup payGroup);
	}

	private FilterDetailListener listener;

	private FilterPagerAdapter adapter;
	private FrameLayout mainContainer;
	private TextView scoreText;
	private Button scoreWallButton;
	private FrameLayout buyFilterContainer;
	private ProgressBar progressBar;
	private TextView priceView;
	private TextView progressText;
	private ViewPager viewPager;
	private String priceText = "-";
	private CirclePageIndicator pageIndicator;
	private AppPayFurtherHelpr furtherHelper;
	private AppPayGroup payGroup;
	private ArrayList<AppPayItemInfo> filterInfos = new ArrayList<AppPayItemInfo>();
	private ArrayList<AppPayItemInfo> prismaInfos = new ArrayList<AppPayItemInfo>();
	/**
	 * Index of the selected gallery page; it changes only when the new position lies inside the
	 * active list.
	 */
	private int currentPosition = 0;

	private boolean isPending = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The order matters here: bindViews must create the adapter before refreshFilterList calls
		// notifyDataSetChanged on it. updateButtons and initFurtherHelper both return without
		// effect while payGroup is null.
		View rootView = inflater.inflate(R.layout.fragment_filter_detail_buy, container,false);
		rootView.setOnTouchListener(this);
		bindViews(rootView);
		refreshFilterList();
		updateButtons();
		initFurtherHelper();

		return rootView;
	}

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
	}

	private void bindViews(View rootView) {
		scoreText = (TextView) rootView.findViewById(R.id.buy_scoretextview);
		buyFilterContainer = (FrameLayout) rootView.findViewById(R.id.buy_Filter);
		mainContainer = (FrameLayout) rootView.findViewById(R.id.maincontainer);
		scoreWallButton = (Button) rootView.findViewById(R.id.buy_scorewall);
		scoreWallButton.setText(getString(R.string.fe_unlock_for_free));
		priceView = (TextView) rootView.findViewById(R.id.textview_price_1);
		TextView priceSubView = (TextView) rootView.findViewById(R.id.btn_price_buy);
		priceSubView.setText(priceText);
		progressText = (TextView) rootView.findViewById(R.id.tv_progress);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar_download);


		rootView.findViewById(R.id.buy_Filter).setOnClickListener(buyClickListener);

		pageIndicator = (CirclePageIndicator) rootView.findViewById(R.id.circle_indicator);
		viewPager = (ViewPager) rootView.findViewById(R.id.pager_content);

		// The height starts at 324dp, but when a WindowManager is present it is replaced by screen
		// width / 1.15; for example a 1080px-wide screen gives (int) 939.13 = 939px.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				DeviceUtils.dpToPx(getContext(), 324.0F));

		WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		if(windowManager != null) {
			DisplayMetrics screenMetrics = new DisplayMetrics();
			windowManager.getDefaultDisplay().getMetrics(screenMetrics);
			int screenWidth = screenMetrics.widthPixels;
			Log.d("FilterDetailBuyFragment", "Screen width= " + screenWidth);


			layoutParams.height = (int) ((float) screenWidth / 1.15);
		}
		viewPager.setLayoutParams(layoutParams);


		adapter = new FilterPagerAdapter(getActivity());
		viewPager.setAdapter(adapter);

		pageIndicator.setViewPager(viewPager);
		pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Reads payGroup without a null check, so this listener expects payGroup to be set
				// before the user can swipe.
				if(payGroup.filterType == AppPayType.Filter) {
					if(filterInfos.size() > position) {
						currentPosition = position;
					}
				} else {
					if(prismaInfos.size() > position) {
						currentPosition = position;
					}
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		rootView.findViewById(R.id.buy_all_Filter).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The helper is built lazily in case payGroup was set after onCreateView ran.
				if(furtherHelper == null) {
					initFurtherHelper();
				}
				// Without a payGroup no helper is made, so there is nothing to buy through.
				if(furtherHelper == null) {
					return;
				}
				String allBuySku = PayPrefs.getAllBuySku(getContext());
				Log.d("FilterDetailBuyFragment", "allbuySkuId:" + allBuySku);
				// Buys the all-groups SKU, which initFurtherHelper always places first in the
				// helper's purchase list.
				furtherHelper.purchase(getActivity(), allBuySku);
				EventLogger.logEvent("APPPAYITEM_CLICK", "FilterDetailBuy_ALL");
			}
		});
		rootView.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(listener != null) {
					listener.onBack();
				}
			}
		});

		scoreWallButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onUnlockClicked();
			}
		});
	}

	/**
	 * Three outcomes: a group that needs buying and is not available starts a purchase; an owned
	 * group already in the archive is handed to the listener to apply; an owned group that is not
	 * archived starts a download.
	 */
	private View.OnClickListener buyClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if(getActivity() == null || payGroup == null) {
				return;
			}
			if(payGroup.needBuy && !PayPrefs.isGroupAvailable(getActivity(), payGroup)) {
				if (payGroup != null) {
					boolean showExchangeTip = canExchange();
					// Logs whether the coin-exchange option was on offer at the moment the user
					// chose to pay.
					EncourageStats.logUnlockEntry(showExchangeTip, true);
					furtherHelper.purchase(getActivity(), payGroup.skuId);

					EventLogger.logEvent("APPPAYITEM_CLICK", "FilterDetailPage_" + payGroup.skuId);
				}

			}  else  {//have
				if(ArchiveManager.getInstance(getActivity()).containsGroup(payGroup.groupId)) {
					if(listener != null) {
						listener.onApply(payGroup);
					}
				} else { 
					startDownload();
				}
			}

		}
	};

	/**
	 * The items are copied into this fragment's own lists, so removing the leading entry leaves
	 * payGroup.filterInfos unchanged.
	 */
	private void refreshFilterList() {
		if(payGroup != null) {
			if(payGroup.filterType == AppPayType.Filter) {
				if(payGroup.filterInfos != null) {
					filterInfos.clear();
					filterInfos.addAll(payGroup.filterInfos);
					// Reads the first entry without a size check, so a Filter group is expected to
					// hold at least one item here.
					AppPayItemInfo itemInfo = filterInfos.get(0);

					// drop the leading "original" entry
					if (itemInfo.name == null || itemInfo.name.isEmpty() || itemInfo.name.equalsIgnoreCase("Origin") || itemInfo.name_cn == null
							|| itemInfo.name_cn.isEmpty() || itemInfo.name_cn.equalsIgnoreCase("原图") ||(itemInfo.icon== null || itemInfo.icon.isEmpty())) {

						filterInfos.remove(0);
					}
				}
			} else {
				if(payGroup.filterInfos != null) {
					prismaInfos.clear();
					prismaInfos.addAll(payGroup.filterInfos);
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Both coin-wall views are hidden first, so they show only when the unpurchased branch finds
	 * that an exchange is possible.
	 */
	private void updateButtons() {
		if(getActivity() == null || payGroup == null) {
			return;
		}
		scoreWallButton.setVisibility(View.GONE);
		scoreText.setVisibility(View.GONE);
		if(payGroup.needBuy && !PayPrefs.isGroupAvailable(getActivity(), payGroup) && !ArchiveManager.getInstance(getActivity()).containsGroup(payGroup.groupId)) {
			AnalyticsLogger.logEventWithParam("FilterDetailBuyFragment", "needload", String.valueOf(payGroup.groupId) + "_" + payGroup.groupName);
			String skuPrice = payGroup.skuPrice;
			// Falls back to the price stored under the SKU when the group carries no price text.
			if (TextUtils.isEmpty(skuPrice)) {
				skuPrice = PayPrefs.getSkuPrice(getContext(), payGroup.skuId);
			}
			priceView.setText(skuPrice);
			buyFilterContainer.setBackgroundResource(R.drawable.shape_btn_filter_buy);
			priceView.setTextColor(Color.WHITE);
			// When coins can pay for the group, the paid button gets the muted style and the
			// free-unlock button and coin score are shown.
			if (canExchange()) {
				priceView.setTextColor(0xFF00A4AC);
				buyFilterContainer.setBackgroundResource(R.drawable.shape_btn_ignore);

				scoreWallButton.setBackgroundResource(R.drawable.shape_btn_unlock_free);
				scoreWallButton.setVisibility(View.VISIBLE);
				scoreText.setVisibility(View.VISIBLE);

			}
		}
		else  {//have
			if(ArchiveManager.getInstance(getActivity()).containsGroup(payGroup.groupId)) {
				priceView.setText(getResources().getString(R.string.apply));
				buyFilterContainer.setBackgroundResource(R.drawable.shape_btn_apply);
			} else {
				priceView.setText(getResources().getString(R.string.download_now));
				buyFilterContainer.setBackgroundResource(R.drawable.shape_btn_download);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go to the purchase helper first; super gets them only if the helper exists and
		// does not handle them. When furtherHelper is null, super is not called either.
		if (furtherHelper != null && !furtherHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	private void startDownload() {
		if (payGroup != null) {
			AnalyticsLogger.logEventWithParam("FilterDetailBuy", "startload", String.valueOf(payGroup.groupId) + "_" + payGroup.groupName);
			// Prisma groups are always fetched from one fixed archive address, which overwrites
			// groupZipUrl. Filter groups with no URL end here, so no download starts.
			if(payGroup.filterType == AppPayType.Prisma) {
				payGroup.groupZipUrl = "http://cdn.example/materials/11223e2c2444e6e67211123bc9da1f6e.zip";
			} else if(payGroup.filterType == AppPayType.Filter) {
				if(payGroup.groupZipUrl == null || payGroup.groupZipUrl.isEmpty()) {
					return;
				}
			}

			NetworkClient client = new NetworkClient();
			client.setTimeout(300000);
			client.get(getActivity(), payGroup.groupZipUrl, new BinaryResponseHandler() {

				@Override
				public void onStart() {
					if(progressBar != null) {
						progressBar.setVisibility(View.VISIBLE);
					}
					progressText.setText("0%");
					progressText.setVisibility(View.VISIBLE);
				}

				@Override
				public void onSuccess(int statusCode, byte[] responseBody) {
					// Hide progress bar here
					if (responseBody != null) {
						try {
							if (payGroup.filterType == AppPayType.Filter) {
								// For example, groupId 7 gives the cache name "filterGroup_7".
								String cacheFilename = String.format("filterGroup_%d",
										payGroup.groupId);

								// unzip the group zip, and load groupinfo
								AppPayGroup downloadGroup = PayGroupParser.loadGroupFromZip(
										responseBody, cacheFilename, getActivity());
								// The group read from the archive takes its names, icon, version,
								// id and type from the listed group; it is also marked new and
								// needRate is set to false.
								downloadGroup.groupName = payGroup.groupName;
								downloadGroup.groupName_cn = payGroup.groupName_cn;
								downloadGroup.groupName_tw = payGroup.groupName_tw;
								downloadGroup.bigIcon = payGroup.bigIcon;
								downloadGroup.minVer = payGroup.minVer;
								downloadGroup.needRate = false;
								downloadGroup.isNew = true;
								downloadGroup.groupId = payGroup.groupId;
								downloadGroup.minVer = payGroup.minVer;
								downloadGroup.filterType = payGroup.filterType;

								ArchiveManager.getInstance(getActivity()).addOrUpdateGroup(downloadGroup);
								Log.d("filterinfoManager", "filterbuyfragment downloadGroup.filterInfos.size()= " + downloadGroup.filterInfos.size()+ "");
							}
							if (payGroup.filterType == AppPayType.Prisma) {
								// Prisma groups are stored as listed, without unpacking.
								ArchiveManager.getInstance(getActivity()).addOrUpdateGroup(payGroup);
							}
							// Only the label changes to Apply, and the button background stays as
							// it was; a later click sees the group in the archive and calls
							// onApply.
							priceView.setText(getResources().getString(R.string.apply));

						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							// The progress views are hidden even when unpacking throws. An empty
							// (null) response body skips this block, so they stay visible.
							progressBar.setVisibility(View.INVISIBLE);
							progressText.setVisibility(View.INVISIBLE);
						}
					}
				}

				@Override
				public void onFailure(int statusCode, String error_msg) {
					// Hide progress bar here
					progressBar.setVisibility(View.INVISIBLE);
					progressText.setVisibility(View.INVISIBLE);
				}

				@Override
				public void onProgress(long loadedSize, long totalSize) {
					// The fraction is turned into a whole percent; for example 512 of 2048 bytes
					// gives 0.25 and then 25%.
					float progress = ((float) loadedSize / totalSize);
					Log.i("FilterDetailBuyFragment","progress:" + String.valueOf(progress));
					int progressInt = (int) (progress*100);
					try {
						progressText.setText(progressInt +"%");
						Log.i("FilterDetailBuyFragment","progress:" + String.valueOf(progressInt) + "%");
						progressBar.setProgress(progressInt);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});
		}
	}

	/**
	 * Builds the purchase list: the all-groups SKU is always added, and the group's own SKU is
	 * added only when needBuy is set. The local payGroup inside the if shadows the field, which is
	 * why the field is reached through this.payGroup.
	 */
	private void initFurtherHelper() {
		if(payGroup != null) {
			ArrayList<AppPayGroup> purchaseGroups = new ArrayList<AppPayGroup>();
			AppPayGroup BuyGroup = new AppPayGroup();
			BuyGroup.skuId = PayPrefs.getAllBuySku(getContext());
			BuyGroup.filterType = AppPayType.ALLBUY;
			BuyGroup.flurryContent = "AppPay_Material_Buy_ALL";
			Log.d("FilterDetailBuyFragment", "all buy skuId = " + BuyGroup.skuId );
			purchaseGroups.add(BuyGroup);
			if(payGroup.needBuy) {
				AppPayGroup payGroup = new AppPayGroup();
				payGroup.skuId = this.payGroup.skuId;
				Log.d("FilterDetailBuyFragment", "filter skuId = " + payGroup.skuId );
				payGroup.filterType = this.payGroup.filterType;
				payGroup.flurryContent ="AppPay_Material_Buy_Material_" + payGroup.skuId;
				purchaseGroups.add(payGroup);
			}
			furtherHelper = new AppPayFurtherHelpr(getContext(), purchaseGroups);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true consumes touches that reach the root view, so they do not pass through to
		// views behind this fragment.
		return true;
	}

	// /////////////////////////////////////////////////////////////////////////////////////////////
	// scorer wall events
	// /////////////////////////////////////////////////////////////////////////////////////////////

	private boolean buyClicked = false;

	private void onUnlockClicked() {
		if (getActivity() == null)
			return;
		buyClicked = true;
		// The coin wall opens when the free-unlock button is hidden or the balance is below
		// exchangeCost. Otherwise the user already has enough coins and gets the exchange tip
		// directly.
		if (scoreWallButton.getVisibility() != View.VISIBLE
				|| CoinsManager.getInstance().getCoins(getActivity()) < CoinsManager.exchangeCost) {
			EncourageStats.logUnlockEntry(true, false);
			EncourageStats.logWallOpened();
			startActivity(new Intent(getActivity(), FEncourageActivity.class));
		} else {
			showCoinsTip();
		}
	}

	private boolean canExchange() {
		if (getActivity() == null)
			return false;
		return CoinsManager.getInstance().canExchange(getActivity());
	}

	/**
	 * Called by the tip view when the user confirms. The group is marked purchased before the
	 * buttons are redrawn, so updateButtons moves on to the download or apply state. Coins are
	 * spent before the toast is built, so the toast shows the balance after the exchange.
	 */
	@Override
	public void onExchange() {
		try {
			if (getActivity() == null)
				return;
			EncourageStats.logExchange(payGroup.skuId);
			PayPrefs.setGroupPurchased(getActivity(), payGroup, true);
			CoinsManager.getInstance().spendExchangeCoins(getActivity());
			refreshFilterList();
			updateButtons();
			String tip = String.format(
					getString(R.string.fe_exchange_tip),
					CoinsManager.exchangeCost,
					CoinsManager.getInstance().getCoins(getActivity()));
			Toast.makeText(getActivity(), tip, Toast.LENGTH_SHORT).show();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getActivity() == null)
			return;
		// Shows the tip again only after an unlock click, when the free button is still visible,
		// the balance now covers a nonzero exchangeCost.
		if (scoreWallButton.getVisibility() == View.VISIBLE
				&& CoinsManager.getInstance().getCoins(getActivity()) >= CoinsManager.exchangeCost
				&& CoinsManager.exchangeCost != 0 && buyClicked) {
			showCoinsTip();
		}
	}

	private void showCoinsTip() {
		if (getActivity() == null)
			return;
		// One tip view is reused. It is detached from any old parent first, because Android throws
		// when a view that already has a parent is added again.
		if (coinsTipView != null) {
			if (coinsTipView.getParent() != null)
				((ViewGroup) coinsTipView.getParent()).removeView(coinsTipView);
		} else {
			coinsTipView = new FEncourageCoinsTipView(getActivity());
		}
		coinsTipView.setLisenter(this);
		mainContainer.addView(coinsTipView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Each page view is returned from instantiateItem as its own key, which is why
	 * isViewFromObject compares by identity.
	 */
	class FilterPagerAdapter extends PagerAdapter {

		private Context context;
		public FilterPagerAdapter(Context ctx) {
			super();
			if(ctx!=null) {
				this.context = ctx;
			}
		}

		@Override
		public int getCount() {
			int count = 0;
			// With no group yet, the pager shows zero pages.
			if(payGroup == null) {
				return count;
			}
			if(payGroup.filterType == AppPayType.Filter) {
				if(filterInfos != null) {
					count = filterInfos.size();
				}
			} else {
				if(prismaInfos != null) {
					count = prismaInfos.size();
				}
			}
			return count;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Uses the same type check as getCount, so the position always indexes the list that
			// was counted.
			if (payGroup.filterType == AppPayType.Filter) {
				AppPayItemInfo filterInfo = filterInfos.get(position);
				FilterGalleryItemView itemView = new FilterGalleryItemView(container.getContext(), null);
				itemView.filldataWithFilter(filterInfo);
				container.addView(itemView);
				return itemView;
			} else {
				AppPayItemInfo filterInfo = prismaInfos.get(position);
				FilterGalleryItemView itemView = new FilterGalleryItemView(container.getContext(), null);
				itemView.filldataWithFilter(filterInfo);
				container.addView(itemView);
				return itemView;
			}
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			if(filterInfos == null) {
				container.removeAllViews();
			} else {
				if (object instanceof View) {
					container.removeView((View) object);
				}
			}

		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}
}
