/*
 * Draws one WallItem as an ad card sized from the screen width, in one of three layouts picked in
 * configView. The save layout is white, with an image, one text line and a bottom-right button.
 * The home layout is transparent, with an image, an optional overlapping icon, a title and a desc
 * beside a top-right button. The image-only layout is used when the item has neither a title nor a
 * desc. Child views are created lazily, kept across items, and detached from any old parent before
 * being re-added, so one instance can be refilled many times. Images load asynchronously, and the
 * listener hears of each image that arrives for the current item.
 */
package com.brinedor.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.HttpURLConnection;

import com.brinedor.appInfo.FDeviceInfos;

import unnamed.AdSize;
import unnamed.DeviceUtils;
import unnamed.BinaryResponseHandler;
import unnamed.ImageLoader;
import com.samsung.note9.camera.R;
import unnamed.WallItem;

public class SecondWallView extends FrameLayout
{
    /**
     * The item now on show. loadImage compares against it to drop images meant for an item that
     * has since been replaced.
     */
    private WallItem    wallItem;
    /**
     * Picks the save layout over the home layout. In the image-only layout it forces a full-width
     * size.
     */
    private boolean     isInSave;

    private ImageView img;
    private TextView title;
    private TextView desc;
    private TextView  action;
    private FrameLayout btnlayer;
    private FrameLayout btnContainer;
    ImageView                           icon;


    public interface SecondWallViewListener{
        void onImageLoad();

    }

    private  SecondWallViewListener listener=null;

   public  WallItem getWallItem(){
       return wallItem;
   }

    public void setListener(SecondWallViewListener wallViewListener){
        listener = wallViewListener;
    }


    public SecondWallView(Context context) {
        super(context);
    }

    /**
     * A null item returns true without touching any child view. A text layout returns true, and
     * any exception during layout returns false.
     */
    public boolean changeData(WallItem item,boolean _isInSave){
        wallItem=item;
        isInSave=_isInSave;
        return configView(wallItem);
    }


    private boolean configView(WallItem wallItem){
        boolean ret=false;

        try {
            if(wallItem!=null)
            {
                if((wallItem.getTitle()!=null&&wallItem.getTitle().length()>0)||(wallItem.getDesc()!=null&&wallItem.getDesc().length()>0))
                {
                    if(isInSave){
                        configWallWithSaveLayout(wallItem);
                    }
                    else{
                        configWallWithHomeLayout(wallItem);
                    }
                }
                else{
                    // an image-only wall reports false here
                    configNormalWall(wallItem);
                    return ret;
                }
            }
            ret=true;
        } catch (Throwable e) {
        }
        return ret;
    }

    /**
     * Detaching first avoids the IllegalStateException that addView throws for a child that still
     * has a parent. Null views and views without a parent are skipped.
     */
    private void removeViewFromSuperView(View v){
        try{
            if(v!=null){
                ViewGroup vp=(ViewGroup)v.getParent();
                if(vp!=null){
                    vp.removeView(v);
                }
            }
        }catch (Throwable e){
        }
    }

    /**
     * All sizes scale with the screen width on a 300-unit grid. At width 1080, the image is
     * 1080*157/300 = 565.2 (565 after the int cast), the view is 637 high, the button is 216x72
     * and the text row is 64.
     */
    private void configWallWithSaveLayout(WallItem wallItem){
        int screenwidth = FDeviceInfos.getScreenWidth(getContext());

        setBackgroundColor(Color.WHITE);

        float imgsize = screenwidth * 157 / 300f;
        float btnWidth=screenwidth*60/300f;
        float btnheight=screenwidth*20/300f;
        float titleheight= screenwidth*18/300f;


        float selfheight=screenwidth*177/300f;

        FrameLayout.LayoutParams rl = new FrameLayout.LayoutParams(screenwidth, (int)selfheight,Gravity.TOP|Gravity.CENTER_HORIZONTAL);
        setLayoutParams(rl);

        if (img == null) {
            img = new ImageView(getContext());
            img.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        // Clearing the bitmap first keeps the previous item's picture from showing while the new
        // one loads.
        img.setImageBitmap(null);
        loadImage(img, wallItem.getImageUrl());
        removeViewFromSuperView(img);

        FrameLayout.LayoutParams rlimg = new FrameLayout.LayoutParams(screenwidth, (int)imgsize,Gravity.TOP);
        addView(img, rlimg);


        // The save layout has no icon. This removes an icon that an earlier home layout may have
        // added, and the title and desc of an earlier item; this item's are added again below.
        removeViewFromSuperView(icon);
        removeViewFromSuperView(title);
        removeViewFromSuperView(desc);


        // titleCount decides the single text line under the image: the title if there is one,
        // otherwise the desc. When a title is present, the desc is never added in this layout.
        int titleCount=0;
        if(wallItem.getTitle()!=null&&wallItem.getTitle().length()>0){
            titleCount++;
            if (title == null) {
                title = new TextView(getContext());
            }
            title.setText(wallItem.getTitle());
            title.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            title.setTextColor(Color.BLACK);
            title.setTextSize(14);

            removeViewFromSuperView(title);
            rl = new FrameLayout.LayoutParams(screenwidth, (int)(titleheight),Gravity.TOP|Gravity.LEFT);
            rl.topMargin = (int)(imgsize);
            addView(title, rl);
        }


        if (wallItem.getDesc() != null && wallItem.getDesc().length() > 0) {

            if (desc == null) {
                desc = new TextView(getContext());
            }
            desc.setText(wallItem.getDesc());
            desc.setTextColor(Color.BLACK);
            desc.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);


            removeViewFromSuperView(desc);
            if(titleCount==0){
                desc.setTextSize(14);
                rl = new FrameLayout.LayoutParams(screenwidth, (int)(titleheight),Gravity.TOP|Gravity.LEFT);
                rl.topMargin = (int)(imgsize);
                addView(desc, rl);
            }
        }


        // The button stack is btnContainer, holding btnlayer, holding action, each detached and
        // re-added. The 2-pixel margins on action leave a band of btnlayer's background around it.
        if(btnContainer==null){
            btnContainer=new FrameLayout(getContext());
        }
        rl = new FrameLayout.LayoutParams((int)(btnWidth), (int)(btnheight),Gravity.RIGHT|Gravity.BOTTOM);
        rl.setMargins(0,0,0,0);

        if(btnlayer==null){
            btnlayer=new FrameLayout(getContext());
        }
        btnlayer.setBackgroundResource(R.drawable.corner_btn_2px_white);
        FrameLayout.LayoutParams btnWr = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        if(action==null){
            action = new TextView(getContext());
        }

        if (wallItem.action != null && wallItem.action.length() > 0){
            action.setText(wallItem.action);
        }
        else{
            // A string resource is the fallback when the item has no action text.
            action.setText(R.string.action_more);
        }
        action.setTextColor(Color.WHITE);
        action.setTextSize(11);
        action.setBackgroundResource(R.drawable.corner_btn_2dp);
        action.setBackgroundColor(Color.argb(255, 31, 173, 255));
        action.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams actionR = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,Gravity.CENTER);
        actionR.setMargins(2, 2, 2, 2);
        removeViewFromSuperView(action);
        btnlayer.addView(action, actionR);

        removeViewFromSuperView(btnlayer);
        btnContainer.addView(btnlayer, btnWr);
        removeViewFromSuperView(btnContainer);
        addView(btnContainer, rl);

        requestLayout();

    }

    /**
     * Sizes mix a 300-unit and a 320-unit grid. At width 1080: image 565, button 288x144, icon
     * slot 180, title row 54, desc row 81, view height 709. So the button runs from 565 down to
     * 709, the bottom of the view. The text column is the width minus the icon slot (if any), the
     * button width and four margins.
     */
    private void  configWallWithHomeLayout(WallItem wallItem){
        setBackgroundColor(0x00FFFFFF);

        int screenwidth = FDeviceInfos.getScreenWidth(getContext());
        float imgsize = screenwidth * 157 / 300f;
        float btnWidth=screenwidth*80/300f;
        float btnheight=screenwidth*40/300f;


        float iconSlot= screenwidth*50/300f;
        float titleheight= screenwidth*16/320f;
        float descheight= screenwidth*24/320f;

        float margin= DeviceUtils.dpToPx(getContext(),5);

        float selfheight=screenwidth*(157+20+20)/300f;


        FrameLayout.LayoutParams rl = new FrameLayout.LayoutParams(screenwidth, (int)selfheight,Gravity.TOP|Gravity.CENTER_HORIZONTAL);
        setLayoutParams(rl)  ;


        if (img == null) {
            img = new ImageView(getContext());
            img.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        img.setImageBitmap(null);
        loadImage(img, wallItem.getImageUrl());

        removeViewFromSuperView(img);
        FrameLayout.LayoutParams rlimg = new FrameLayout.LayoutParams(screenwidth, (int)imgsize,Gravity.TOP);
        addView(img, rlimg);

        // The icon, title and desc of an earlier item are detached; this item's are added again below.
        removeViewFromSuperView(icon);
        removeViewFromSuperView(title);
        removeViewFromSuperView(desc);

        // needIcon shifts the text column right by one icon slot and narrows it by the same
        // amount.
        boolean needIcon=false;
        if (wallItem.iconUrl != null && wallItem.iconUrl.length() > 0){
            needIcon=true;
            if(icon==null){
                icon=new ImageView(getContext());
            }
            icon.setScaleType(ImageView.ScaleType.FIT_XY);

            icon.setImageBitmap(null);
            loadImage(icon, wallItem.iconUrl);


            removeViewFromSuperView(icon);
            // The icon is a square of iconSlot minus the margin. Its top is placed half of
            // iconSlot above the image's bottom edge, so it straddles that edge.
            FrameLayout.LayoutParams rlcon=new FrameLayout.LayoutParams((int)(iconSlot-margin), (int)(iconSlot-margin),Gravity.LEFT|Gravity.TOP);
            rlcon.topMargin=(int)((imgsize-iconSlot/2f));
            rlcon.leftMargin=(int)margin;

            addView(icon,rlcon);
        }


        boolean hasTitle=false;

        if(wallItem.getTitle()!=null&&wallItem.getTitle().length()>0){

            if (title == null) {
                title = new TextView(getContext());
            }
            title.setText(wallItem.getTitle());
            title.setTextColor(Color.WHITE);
            title.setTextSize(14);
            title.setGravity(Gravity.BOTTOM|Gravity.LEFT);
            removeViewFromSuperView(title);

            hasTitle=true;

            // With a desc, the title sits one margin below the image and the desc follows under
            // it. On its own, the title moves down by half a desc row, which is 40.5 at width
            // 1080.
            if(wallItem.getDesc()!=null&&wallItem.getDesc().length()>0){
                rl = new FrameLayout.LayoutParams((int)(screenwidth-(needIcon?iconSlot:0)-btnWidth-4*margin), (int)titleheight,Gravity.TOP|Gravity.LEFT);
                rl.topMargin = (int) (imgsize+margin);
                rl.leftMargin = (int)((needIcon?iconSlot:0)+margin*2);
                addView(title,rl );


            }
            else{
                rl = new FrameLayout.LayoutParams((int)(screenwidth-(needIcon?iconSlot:0)-btnWidth-4*margin), (int)titleheight,Gravity.TOP|Gravity.LEFT);
                rl.topMargin = (int)((imgsize+margin+descheight/2f));
                rl.leftMargin = (int)((needIcon?iconSlot:0)+margin*2);
                addView(title,rl );
            }
        }


        if(wallItem.getDesc()!=null&&wallItem.getDesc().length()>0){
            if (desc == null) {
                desc = new TextView(getContext());
            }
            desc.setText(wallItem.getDesc());
            desc.setTextColor(Color.WHITE);
            desc.setGravity(Gravity.TOP|Gravity.LEFT);
            removeViewFromSuperView(desc);

            // Under a title, the desc uses size 10. Alone, it uses size 14 and the same lowered
            // offset as a lone title.
            if(hasTitle){
                desc.setTextSize(10);
                rl = new FrameLayout.LayoutParams((int)(screenwidth-(needIcon?iconSlot:0)-btnWidth-4*margin), (int)descheight,Gravity.TOP|Gravity.LEFT);
                rl.topMargin = (int)((imgsize+titleheight+margin));
                rl.leftMargin = (int)(2*margin+(needIcon?iconSlot:0));
                addView(desc,rl );
            }
            else{
                desc.setTextSize(14);
                rl = new FrameLayout.LayoutParams((int)(screenwidth-(needIcon?iconSlot:0)-btnWidth-4*margin), (int)descheight,Gravity.TOP|Gravity.LEFT);
                rl.topMargin = (int)((imgsize+margin+descheight/2f));
                rl.leftMargin = (int)(2*margin+(needIcon?iconSlot:0));
                addView(desc,rl );
            }
        }

        if(btnContainer==null){
            btnContainer=new FrameLayout(getContext());
        }
        rl = new FrameLayout.LayoutParams((int)(btnWidth), (int)(btnheight),Gravity.RIGHT|Gravity.TOP);
        rl.topMargin=(int)(imgsize);
        rl.rightMargin=(int)margin;

        if(btnlayer==null){
            btnlayer=new FrameLayout(getContext());
        }
        btnlayer.setBackgroundResource(R.drawable.corner_btn_2px_white);
        FrameLayout.LayoutParams btnWr = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);

        if(action==null){
            action = new TextView(getContext());
        }

        if (wallItem.action != null && wallItem.action.length() > 0){
            action.setText(wallItem.action);
        }
        else{
            action.setText(R.string.action_more);
        }
        action.setTextColor(Color.WHITE);
        action.setTextSize(14);
        action.setBackgroundResource(R.drawable.corner_btn_2dp);
        action.setBackgroundColor(Color.argb(255,31,173,255));
        action.setGravity(Gravity.CENTER);

        FrameLayout.LayoutParams actionR = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        actionR.setMargins(2, 2, 2, 2);
        removeViewFromSuperView(action);
        btnlayer.addView(action, actionR);
        removeViewFromSuperView(btnlayer);
        btnContainer.addView(btnlayer, btnWr);
        removeViewFromSuperView(btnContainer);
        addView(btnContainer, rl);

        requestLayout();

    }

    /**
     * Detaches every text and button child and keeps only the image. The size defaults to 300x207
     * on a 320-unit grid unless the item has its own size; at width 1080 that is 1012x698. Save
     * mode overrides this to full width by 177/300 of the width.
     */
    private void  configNormalWall(WallItem wallItem){
        setBackgroundColor(0x00FFFFFF);
        //其他情况
        removeViewFromSuperView(title);
        removeViewFromSuperView(desc);
        removeViewFromSuperView(btnContainer);
        removeViewFromSuperView(icon);

        int screenwidth = FDeviceInfos.getScreenWidth(getContext());
        AdSize adSize = new AdSize(300, 207);
        if (wallItem.getSize() != null) {
            adSize = wallItem.getSize();
        }

        float itemWidth = screenwidth*adSize.getWidth()/320f;
        float itemHeight = screenwidth*adSize.getHeight()/320f;

        if(isInSave){
            itemWidth=screenwidth;
            itemHeight=screenwidth * 177 / 300f;
        }

        FrameLayout.LayoutParams rl = new FrameLayout.LayoutParams((int)itemWidth, (int)itemHeight,Gravity.CENTER);
        setLayoutParams(rl);

        if (img == null) {
            img = new ImageView(getContext());
            // The scale type is set only when this method creates img, so an img first made by
            // another layout keeps FIT_XY here.
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        img.setImageBitmap(null);
        loadImage(img, wallItem.getImageUrl());

        removeViewFromSuperView(img);
        FrameLayout.LayoutParams rlImg =  new FrameLayout.LayoutParams((int)itemWidth, (int)itemHeight,Gravity.CENTER);
        addView(img, rlImg);
    }

    /**
     * Each call uses a new loader. Only a status of 200 with a decodable body, arriving while the
     * view still holds the item it was loaded for, sets the bitmap and notifies the listener.
     * Other responses and failures are ignored, so the view stays blank.
     */
    private void loadImage( final ImageView imageView, String imageUrl){
        // Captured at request time so the callback can tell whether changeData swapped the item
        // before the bytes arrived.
        final WallItem item=wallItem;
        ImageLoader imgLoader = new ImageLoader();
        imgLoader.load(getContext(), imageUrl, new BinaryResponseHandler() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long byteCount, long totalSize) {
            }

            @Override
            public void onSuccess(int statusCode, byte[] response) {
                if(statusCode==HttpURLConnection.HTTP_OK) {
                    try {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(response, 0, response.length);
                        // The home layout loads both the icon and the main image through here, so
                        // onImageLoad can fire twice for one item.
                        if(bitmap!=null&&item==wallItem){

                            imageView.setImageBitmap(bitmap);
                            if(listener!=null)listener.onImageLoad();
                        }
                    } catch (Throwable e) {
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String errorString) {
            }
        });
    }



}
