/*
 * Drives the filter store of the Google build end to end in Robolectric, against a local content
 * server that serves stubs/content. Each test starts MainActivity so the catalogue loads into a
 * freshly rebuilt ArchiveManager, then opens the photo editor and reaches the store through the
 * first tile of its group strip. Helpers find the fragment in the editor's container, lay out
 * store rows and set the coin balance. The tests click through buying, downloading, applying and
 * coin unlocks. Teardown resets the static build flag, the store's accepted SKUs, the archive
 * singleton, the server property and the server.
 */
package com.brinedor.paycommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brinedor.ad.ApplicationState;
import com.brinedor.encourage.FEncourageActivity;
import com.brinedor.encourage.FEncourageCoinsTipView;
import com.brinedor.inapppay.IabHelper;
import com.brinedor.pay.activity.FilterGalleryFragment;
import com.brinedor.pay.view.FilterListView;
import com.brinedor.paymodel.AppPayGroup;
import com.brinedor.starcamera.camera.FilterSquareTest;
import com.brinedor.starcamera.camera.MainActivity;
import com.brinedor.starcamera.camera.PhotoAddFilterActivity;
import com.samsung.note9.camera.R;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import unnamed.ArchiveManager;
import unnamed.CoinsManager;
import unnamed.FilterAdapter2;
import unnamed.ContentServer;
import unnamed.PayHelper;
import unnamed.PayPrefs;

/** The filter store (Google build): its list, a group's gallery, coin unlocks, a bought group's download. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private ContentServer server;
    private ActivityController<PhotoAddFilterActivity> controller;
    private PhotoAddFilterActivity editor;

    @Before
    public void loadCatalogue() throws Exception {
        ApplicationState._isGoogleApk = true;
        forgetArchive();
        // The result of start() is published as the starcamera.server system property, which
        // points the app at this server.
        server = new ContentServer(new File("stubs/content"));
        System.setProperty("starcamera.server", server.start());
        // AsyncTasks run inline on the calling thread, so their work finishes before execute
        // returns instead of waiting on a background pool.
        ShadowPausedAsyncTask.overrideExecutor(new java.util.concurrent.Executor() {
            public void execute(Runnable r) {
                r.run();
            }
        });
        // The home screen loads the catalogue as the app starts.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Blocks until the archive reports it is ready, so the store lists include the catalogue.
        FilterSquareTest.waitFor(() -> ArchiveManager.getInstance(RuntimeEnvironment.getApplication()).ready);
    }

    private void openEditor() {
        controller = Robolectric.buildActivity(PhotoAddFilterActivity.class).setup();
        editor = controller.get();
        // Lets the editor finish the work it posted during setup before the tests touch its views.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void restore() throws Exception {
        ApplicationState._isGoogleApk = false;
        // Resets the accepted SKUs to none, so a purchase allowed in one test does not carry into
        // the next.
        IabHelper.setOwned();
        forgetArchive();
        System.clearProperty("starcamera.server");
        server.stop();
    }

    /** The archive is a process-wide singleton: each test starts from the installed groups, without the catalogue. */
    public static void forgetArchive() throws Exception {
        Field instance = ArchiveManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the target object is null; the next getInstance call has to
        // build a new archive.
        instance.set(null, null);
    }

    private Fragment shown() {
        // Runs posted fragment transactions first. The result is null once the store has closed.
        ShadowLooper.idleMainLooper();
        return editor.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private View galleryView(int id) {
        return shown().getView().findViewById(id);
    }

    private ListView openStore() {
        openEditor();
        // The Google build puts a "more" tile first in the editor's group strip: it opens the store.
        RecyclerView strip = (RecyclerView) editor.findViewById(R.id.list_view_folder);
        // Position 0 is the store tile only in the Google build, which loadCatalogue switches on.
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(shown() instanceof AppPayMainFragment);
        return (ListView) shown().getView().findViewById(R.id.lst_filter);
    }

    /** A store row, after a layout pass that binds every row (together they are taller than the screen). */
    private static View row(ListView list, int position) {
        // An exact height of 20000 px is more than all rows need, so every position gets a child
        // view. Each call lays the list out again, so the rows reflect the current data.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getChildAt(position);
    }

    private static String rowButton(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.filter_use_text)).getText().toString();
    }

    private static void setCoins(Context context, int coins) {
        // Writes the balance straight into the encourage preferences, then calls refresh so that
        // CoinsManager follows the stored value.
        context.getSharedPreferences("encourage", 0).edit().putInt("coins", coins).commit();
        CoinsManager.getInstance().refresh(context);
    }

    @Test
    public void storeListsPaidGroupsFirstAndOpensAGroupsGallery() throws Exception {
        ListView list = openStore();
        // Group 502, the paid one, sorts first; its row offers the price and a coin unlock.
        AppPayGroup first = (AppPayGroup) list.getAdapter().getItem(0);
        assertEquals(502, first.groupId);
        assertEquals("Get it for $0.99", rowButton(list, 0));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.unlock_container).getVisibility());
        int free = -1;
        // Searches by id, since the free group's position depends on the sort order.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((AppPayGroup) list.getAdapter().getItem(i)).groupId == 501) {
                free = i;
            }
        }
        assertEquals(editor.getString(R.string.download), rowButton(list, free));

        list.performItemClick(null, free, 0);
        assertTrue(shown() instanceof FilterGalleryFragment);
        assertEquals("Neon 1", ((TextView) galleryView(R.id.tv_name)).getText().toString());
        // "1 / 2" is the counter for the first of the gallery's two filters.
        assertEquals("1 / 2", ((TextView) galleryView(R.id.txt_number)).getText().toString());
        assertEquals("Cool night colours", ((TextView) galleryView(R.id.tv_desc)).getText().toString());

        // Back returns to the store, a tap outside the list closes it.
        galleryView(R.id.btn_back).performClick();
        assertTrue(shown() instanceof AppPayMainFragment);
        shown().getView().findViewById(R.id.layout_pre).performClick();
        assertNull(shown());
    }

    @Test
    public void boughtGroupDownloadsAndApplyOpensItInTheStrip() throws Exception {
        ListView list = openStore();
        AppPayGroup paid = (AppPayGroup) list.getAdapter().getItem(0);
        list.performItemClick(null, 0, 0);
        TextView button = (TextView) galleryView(R.id.filter_use_text);
        assertEquals("Get it for $0.99", button.getText().toString());
        // The store will accept this purchase.
        IabHelper.setOwned(paid.skuId);
        // The first click buys: the accepted purchase shows the finish toast and marks the group
        // available.
        galleryView(R.id.btn_download).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(editor.getString(R.string.ad_transacte_finish), ShadowToast.getTextOfLatestToast());
        assertTrue(PayPrefs.isGroupAvailable(editor, paid));

        // The second click downloads. The wait ends once the archive holds group 502, and the same
        // button then reads apply.
        galleryView(R.id.btn_download).performClick();
        FilterSquareTest.waitFor(() -> ArchiveManager.getInstance(editor).containsGroup(502));
        assertEquals(editor.getString(R.string.apply), button.getText().toString());

        // The third click applies: the store closes and the editor's strip ends with the group's
        // last filter.
        galleryView(R.id.btn_download).performClick();
        assertNull(shown());
        // The strip now lists the group's filters.
        FilterAdapter2 filters = (FilterAdapter2) ((FilterListView) editor.findViewById(R.id.listview_expand)).getAdapter();
        assertEquals("Warm 1", filters.getItem(filters.getCount() - 1).name);
    }

    @Test
    public void coinsUnlockAGroupWhenTheBalanceCoversTheCost() throws Exception {
        ListView list = openStore();
        // The balance is the exchange cost plus 20, so 20 coins remain after the unlock, which the
        // toast also reports.
        setCoins(editor, CoinsManager.exchangeCost + 20);
        row(list, 0).findViewById(R.id.unlock_container).performClick();
        ViewGroup container = (ViewGroup) shown().getView().findViewById(R.id.maincontainer);
        // The tip is appended as the last child of the fragment's main container.
        View tip = container.getChildAt(container.getChildCount() - 1);
        assertTrue(tip instanceof FEncourageCoinsTipView);
        // The tip's OK button (after its title, cost and balance lines).
        ((ViewGroup) ((ViewGroup) tip).getChildAt(0)).getChildAt(3).performClick();
        assertEquals(20, CoinsManager.getInstance().getCoins(editor));
        assertEquals(editor.getString(R.string.fe_exchange_tip, CoinsManager.exchangeCost, 20), ShadowToast.getTextOfLatestToast());
        // The unlocked group's row now offers a download instead of a price.
        assertEquals(editor.getString(R.string.download), rowButton(list, 0));
    }

    @Test
    public void shortBalanceSendsToTheWallAndTheTipShowsOnReturnWithEnoughCoins() throws Exception {
        ListView list = openStore();
        setCoins(editor, 0);
        list.performItemClick(null, 0, 0);
        // With no coins, the coin unlock sends the user to the encourage wall.
        galleryView(R.id.encourage_container).performClick();
        assertEquals(FEncourageActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        ViewGroup container = (ViewGroup) galleryView(R.id.maincontainer);
        // The child count taken before the return shows that exactly one tip view is added.
        int before = container.getChildCount();

        // A balance equal to the cost is enough. Pausing and then resuming stands in for coming
        // back from the wall.
        setCoins(editor, CoinsManager.exchangeCost);
        controller.pause().resume();
        View tip = container.getChildAt(container.getChildCount() - 1);
        assertTrue(tip instanceof FEncourageCoinsTipView);
        assertEquals(before + 1, container.getChildCount());
    }

    @Test
    public void removeAdsDialogBuysAndOffersARestart() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The store will accept this purchase.
        IabHelper.setOwned(PayHelper.loadAdRemoveSkuId());
        // The buy button is kept hidden on the home screen; its click still builds the dialog.
        home.findViewById(R.id.btn_buy).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("Pay $0.99 to remove ADs", ((TextView) pay.findViewById(R.id.tv_pay_title)).getText().toString());
        pay.findViewById(R.id.positiveButton).performClick();
        // Lets the purchase result reach the dialog before the checks run.
        ShadowLooper.idleMainLooper();
        assertFalse(pay.isShowing());
        assertTrue(PayPrefs.isSkuPurchased(home, PayHelper.loadAdRemoveSkuId()));

        // The restart offer is a second dialog, now the latest one shown. Its negative button
        // closes it.
        Dialog restart = ShadowDialog.getLatestDialog();
        assertTrue(restart.isShowing());
        assertEquals(home.getString(R.string.restart_dialog_title), ((TextView) restart.findViewById(R.id.title)).getText().toString());
        restart.findViewById(R.id.negativeButton).performClick();
        assertFalse(restart.isShowing());
    }
}
