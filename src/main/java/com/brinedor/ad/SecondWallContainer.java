/*
 * Shows one ad wall inside a FrameLayout. It asks the FApiWallHelpr singleton for ad JSON and gets
 * the answer back through its own FApiWallLisenter methods. A good answer is parsed into a
 * WallItem kept in curWallData. resetViewLayout then builds or reuses a SecondWallView, fills it,
 * and re-adds it with a gravity chosen by curPosition. Impressions and clicks log analytics events
 * and fire the item's tracking URLs. A click also hands the item's landing URL, with its time tag
 * filled in, to the SecondWallListener, so the listener should be set before requestSecondAd.
 */
package com.brinedor.ad;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.UrlUtils;
import unnamed.WallItem;

public class SecondWallContainer extends FrameLayout implements FApiWallHelpr.FApiWallLisenter
{
    /**
     * Callbacks to the owner. Every call site here passes true to onSecondWallLoaded, and it can
     * fire more than once per load: once after a successful layout, and again each time the view
     * reports a loaded image.
     */
    public interface SecondWallListener
    {
        void onSecondWallLoaded(boolean reallyShow);

        void onSecondWallFailed();

        void onSecondWallClicked(String url);
    }


    private SecondWallView      secondWallView = null;
    private WallItem            curWallData    = null;
    /**
     * Placement mode. A value of 1 centres the wall both ways, and any other value pins it to the
     * top. Only 2 also switches SecondWallView to its save layout.
     */
    private int                 curPosition    = 1;
    public SecondWallListener   listener       = null;

    public SecondWallContainer(Context context) {
        super(context);

    }

    public void setSecondWallListener(SecondWallListener secondListener){
        listener = secondListener;
    }

    public void requestSecondAd(Context context){
        loadApiWall(context);
    }

    /**
     * When the ApplicationState flag is set, nothing is requested and no callback fires at all.
     * Otherwise the config helper chooses between a real request, answered through this object's
     * listener methods, and an immediate failure through OnApiWallFalied.
     */
    private void loadApiWall(Context context) {
        try {

            if(!ApplicationState._isGoogleApk){
                if (FAdConfigHelpr.getInstance(getContext())
                        .needApiWall()) {
                    FApiWallHelpr.shareInstance().requestAd(context,this);
                }
                else {
                    OnApiWallFalied();
                }

            }

        } catch (Throwable e) {
            e.printStackTrace();

        }
    }

    /**
     * The layout is redone only when an item is already loaded; otherwise the new position is just
     * stored for the next load. Passing the current position does nothing.
     */
    public void changeToPosition(int position,Activity activity){
        try{
            if(curPosition!=position){
                curPosition=position;
                if(curWallData!=null){
                    resetViewLayout();
                }
            }
        }catch(Throwable e){

        }
    }

    /**
     * Refreshes only when the config helper allows it, then takes the same path as
     * requestSecondAd.
     */
    public void reloadAD(Context context) {
        try {
            if (FAdConfigHelpr.getInstance(context).needApiWallRefresh()) {
                loadApiWall(context);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Counts a main-view impression only when the view holds an item.
     */
    public  void showInMainView(){
        try {

            if(secondWallView!=null&&secondWallView.getWallItem()!=null){
                handleApiImpression(true);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void OnApiWallLoaded( String json) {
        try{

            // The old view is detached and dropped, so resetViewLayout creates a fresh
            // SecondWallView with new listeners for the new item.
            curWallData =null;
            if(secondWallView!=null){
                ViewGroup pView=(ViewGroup)secondWallView.getParent();
                if(pView!=null){
                    pView.removeView(secondWallView);
                }
                secondWallView.setListener(null);
                secondWallView=null;
            }

            curWallData = infoWithApiValue(json);
            if(curWallData!=null){
                // resetViewLayout returns false on any layout error and for items with neither a
                // title nor a desc. Either case is reported through onSecondWallFailed.
                boolean ret= resetViewLayout();
                if(ret){
                    if(listener!=null)listener.onSecondWallLoaded(true);
                }
                else{
                    if(listener!=null)listener.onSecondWallFailed();
                }
            }
            else{
                if(listener!=null)listener.onSecondWallFailed();
            }

        }
        catch (Throwable e){
            if(listener!=null)listener.onSecondWallFailed();
        }
    }

    @Override
    public void OnApiWallFalied() {
        try{
            // Clears the item and tears down the view the same way a new load does, so a failed
            // refresh also removes the previous ad from the screen.
            curWallData =null;
            if(secondWallView!=null){
                ViewGroup pView=(ViewGroup)secondWallView.getParent();
                if(pView!=null){
                    pView.removeView(secondWallView);
                }
                secondWallView.setListener(null);
                secondWallView=null;
            }
            if(listener!=null)listener.onSecondWallFailed();
        }
        catch (Throwable e){
            e.printStackTrace();
        }
    }




    /**
     * Parses one ad object in which every field is optional and stays unset when absent or JSON
     * null. Bad JSON, a wrong type for a present field, or a tracker element that is not an object
     * makes the whole result null. Example: {"title":"A","clickPostUrls":[{...}]} gives an item
     * with only a title and one click tracker, if FAdUrl.fromJsonObject accepts that entry.
     */
    private   WallItem infoWithApiValue( String objStr) {
        WallItem ret=null;
        try{

            JSONObject obj=new JSONObject(objStr);

            ret =new WallItem();

            if(!obj.isNull("apiName")){
                ret.setApiName(obj.getString("apiName"));
            }

            if(!obj.isNull("url")){
                ret.setUrl(obj.getString("url"));
            }

            if(!obj.isNull("imageUrl")){
                ret.setImageUrl(obj.getString("imageUrl"));
            }

            if(!obj.isNull("iconUrl")){
                ret.iconUrl=obj.getString("iconUrl");
            }

            if(!obj.isNull("desc")){
                ret.setDesc(obj.getString("desc"));
            }


            if(!obj.isNull("title")){
                ret.setTitle(obj.getString("title"));
            }

            if(!obj.isNull("action")){
                ret.action=obj.getString("action");
            }

            if(!obj.isNull("needFilter")){
                ret.needFilter=obj.getBoolean("needFilter");
            }

            // Opens the impression gate. handleApiImpression counts only while isShown is true,
            // and closes the gate after the first count when needFilter is set.
            ret.setShown(true);

            // Entries that FAdUrl.fromJsonObject turns into null are skipped. Both tracker lists
            // are always set, and are empty when the key is absent.
            List<Object>  clickUrls=new ArrayList<Object>();
            if(!obj.isNull("clickPostUrls")){
                JSONArray array = obj.getJSONArray("clickPostUrls");
                if(array!=null&&array.length()>0){
                    for(int i=0;i<array.length();i++){
                        JSONObject urlObj= array.getJSONObject(i);
                        FAdUrl url=FAdUrl.fromJsonObject(urlObj);
                        if(url!=null){
                            clickUrls.add(url);
                        }
                    }
                }
            }
            ret.clickPostUrls=clickUrls;


            List<Object> showUrls=new ArrayList<Object>();
            if(!obj.isNull("showPostUrls")){
                JSONArray array = obj.getJSONArray("showPostUrls");
                if(array!=null&&array.length()>0){
                    for(int i=0;i<array.length();i++){
                        JSONObject urlObj= array.getJSONObject(i);
                        FAdUrl url=FAdUrl.fromJsonObject(urlObj);
                        if(url!=null){
                            showUrls.add(url);
                        }
                    }
                }
            }
            ret.showPostUrls=showUrls;

        }catch(Throwable ex){
            ret=null;
        }
        return ret;
    }



    /**
     * Creates the view on first use and wires its image-load and click listeners. It then detaches
     * and re-adds the view every time, so the gravity follows curPosition. The view is added even
     * when changeData returns false, and that false is what this method returns.
     */
    private boolean resetViewLayout(){
        boolean ret = false;
        try {


            if (secondWallView == null) {
                secondWallView = new SecondWallView(getContext());
                secondWallView.setListener(new SecondWallView.SecondWallViewListener() {
                    @Override
                    public void onImageLoad() {
                        if(listener!=null)listener.onSecondWallLoaded(true);
                    }
                });
                secondWallView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                            // The item is read at click time, so a click after a reload acts on
                            // the current item.
                            WallItem item = secondWallView.getWallItem();
                            if(item!=null){
                                clickedByWall(item);
                            }
                        }catch (Throwable e){
                        }

                    }
                });

            }

            if(secondWallView!=null){
                ViewGroup vg=(ViewGroup)secondWallView.getParent();
                if(vg!=null){
                    vg.removeView(secondWallView);
                }
            }

            // changeData must run before getLayoutParams, because each SecondWallView layout sets
            // the view's own LayoutParams. Those params are reused here with only the gravity
            // changed.
            ret = secondWallView.changeData(curWallData,curPosition==2);

            FrameLayout.LayoutParams rl= (FrameLayout.LayoutParams)secondWallView.getLayoutParams();

            if(curPosition==1){
                rl.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL;
            }
            else{
                rl.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP ;
            }
            addView(secondWallView, rl);

        } catch (Throwable e) {
            ret = false;
        }
        return ret;
    }



    /**
     * Records the click time in the config before taking the main-view click path.
     */
    private void clickedByWall(WallItem wallItem){
        try{
            if(wallItem!=null){
                FAdConfigHelpr.getInstance(getContext())
                        .recAdClickedTime(getContext());

                handleApiClick(true);
            }

        }catch(Throwable e){
        }
    }

    public void handleApiImpression() {
        handleApiImpression(false);
    }
    /**
     * An impression that passes the gate logs two more events, and the wall event is labelled
     * "show" for the main view and "show_extra" otherwise. With needFilter, later calls log only
     * the unfiltered event and fire no show trackers. Without it, every call fires them again.
     */
    private void handleApiImpression(boolean isMainView) {
        try {

            if(!ApplicationState._isGoogleApk&&secondWallView!=null ) {
                WallItem wallItem = secondWallView.getWallItem();

                // This event is logged on every call with an item, before the isShown check.
                if (wallItem != null) StaticFlurryEvent.logFabricEvent("FAPIWall_nofilter", wallItem.getApiName(), "show_nofilter");

                if (wallItem != null  && wallItem.isShown()) {

                    StaticFlurryEvent.logFabricEvent("FAPIWall_nofilter", wallItem.getApiName(), "show");

                    StaticFlurryEvent.logFabricEvent("FAPIWall", wallItem.getApiName(), isMainView?"show":"show_extra");

                    if (wallItem.needFilter) {
                        wallItem.setShown( false);

                    }

                    postUrls(wallItem.showPostUrls);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void handleApiClick() {
        handleApiClick(false);
    }
    /**
     * Clicks have no gate, so each call logs an event and fires every click tracker.
     * FAdUrl.KTIMETAG in the landing URL is replaced by the current epoch milliseconds, for
     * example 1234567890123. If that replace throws, the URL is delivered unchanged. An item
     * without a URL fires its trackers but calls no listener.
     */
    private void handleApiClick(boolean isMainView) {
        try {

            if(!ApplicationState._isGoogleApk&&secondWallView!=null){
                WallItem wallItem = secondWallView.getWallItem();
                if(wallItem!=null){

                    StaticFlurryEvent.logFabricEvent("FAPIWall", wallItem.getApiName(), isMainView?"click":"click_extra");

                    postUrls(wallItem.clickPostUrls);
                    if(wallItem.getUrl()!=null){

                        String url=wallItem.getUrl();
                        try {
                            long t = new Date().getTime();
                            url = url.replace(FAdUrl.KTIMETAG,""+t);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        if(listener!=null)listener.onSecondWallClicked(url);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * FAdUrl entries execute themselves, String entries are opened through UrlUtils, and other
     * types are ignored. The catch wraps the whole loop, so an exception in one entry stops the
     * rest.
     */
    private void postUrls(List <Object> urls) {
        try {
            if(urls!=null&&urls.size()>0){
                for(Object obj:urls){
                    if(obj instanceof FAdUrl){
                        FAdUrl url=(FAdUrl)obj;
                        url.excute();
                    }
                    else if(obj instanceof String) {
                        UrlUtils.openUrl((String)obj,null,false,null);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


}
