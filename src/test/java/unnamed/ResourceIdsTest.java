/*
 * A plain JUnit test, with no Robolectric runner, that checks fixed resource ids by reflection.
 * For each type row in USED it splits the names on single spaces and collects every public field
 * of that name from the nested classes that TABLES lists for the type. It compares each one with
 * the same-named field in the generated R class. A name found in no table fails, as does any
 * mismatch. The total of names checked must equal a fixed count, so adding or removing a name in
 * USED means changing that count too.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Every R2 / ResourceIds entry the code uses must equal the id the packaged resources give the
 * same name (res/values/public.xml pins them), or lookups find the wrong item or none.
 */
public class ResourceIdsTest {

    /** Resource type, then the names code uses through R2, ResourceIds or their aliases. */
    private static final String[][] USED = {
        {"anim", "enstyle_fade_out enstyle_fade_out_longtime enstyle_slide_from_left "
                + "enstyle_slide_from_right"},
        {"color", "filter_apply_bg filter_lib_blue filter_lib_green filter_lib_red shadow_gray "
                + "transparent white"},
        {"drawable", "corner_btn_2dp corner_btn_2px_white enstyle_buy_flag fe_download fe_lock "
                + "gr_enstyle_more gr_enstyle_more_round restyle_download_flag shape_btn_apply "
                + "shape_btn_download shape_btn_filter_buy shape_btn_ignore shape_btn_unlock_free"},
        {"layout", "activity_apppay_list activity_filter_gallery dialog_apppay_custom "
                + "dialog_apppay_instamag filter_list_item_view filter_list_land_item_view "
                + "filter_list_land_view fragment_filter_detail_buy view_camera_star_filter_item "
                + "view_camera_star_filter_item_round view_filtergallery_item view_folder_list "
                + "view_folder_list_round"},
        {"string", "fe_exchange_tip fe_unlock_for_free apply download download_now action_more "
                + "ad_restart ad_tip_cancel ad_transacte_failed_tip ad_transacte_finish ad_wait_prepair "
                + "no_buy_anything restart_dialog_content restart_dialog_title allitems_unlock "
                + "filter_pay_price_message instamag_rightbtn_txt paydetail"},
        {"style", "AppPayCustomDialog AppPayInstamagDialog"},
        {"id", "maincontainer tx_title layout_pre restorebutton lst_filter btn_back backbutton "
                + "pager_content txt_number tv_name tv_desc circle_indicator btn_download "
                + "filter_use_icon filter_use_text progressbar_download tv_progress encourage_container "
                + "txt_encourage container logo_icon adViewContainer detail_view title content "
                + "LinearLayout1 message imageview tv_pay_title tv_pay_price positiveButton "
                + "negativeButton closebutton title_view check_tip check_box_tip waittingcontainer "
                + "iv_content iv_new iv_style_logo root pricetextview filter_down_logo line_view "
                + "unlock_container filter_unlock_text txt_detail iv_next buy_Filter textview_price_1 "
                + "buy_scoretextview buy_scorewall buy_all_Filter btn_price_buy tv_title ly_item_view "
                + "item_icon item_text item_state mask_select downloadFlag progressbar linear_folder "
                + "btn_blur btn_vignette ly_folder list_view_folder ly_expand listview_expand "
                + "listview_folder"},
    };

    /** R2 / ResourceIds nested classes holding each type. */
    private static final String[][] TABLES = {
        {"anim", "R2$Anim"}, {"color", "R2$Color2", "ResourceIds$ColorIds"},
        {"drawable", "R2$Drawable", "ResourceIds$DrawableIds"}, {"layout", "R2$Layout", "ResourceIds$LayoutIds"},
        {"string", "R2$String", "ResourceIds$StringIds"}, {"style", "ResourceIds$StyleIds"},
        {"id", "R2$Id", "ResourceIds$ViewIds"},
    };

    @Test
    public void usedFixedIdsMatchGeneratedR() throws Exception {
        // Counts names, not fields, so a name found in two tables still counts once.
        int checked = 0;
        for (String[] row : USED) {
            // "R$" + type is the binary name of the nested class, such as R$layout.
            Class<?> generated = Class.forName("com.samsung.note9.camera.R$" + row[0]);
            for (String name : row[1].split(" ")) {
                List<Integer> fixed = fixedValues(row[0], name);
                assertFalse(row[0] + "." + name + " is in no table", fixed.isEmpty());
                // getField throws NoSuchFieldException if the generated R has no resource of that
                // name, which errors the test.
                int expected = generated.getField(name).getInt(null);
                for (int value : fixed) {
                    // The values are compared as hex strings, so a failure shows both ids in hex.
                    assertEquals(row[0] + "." + name, Integer.toHexString(expected), Integer.toHexString(value));
                }
                checked++;
            }
        }
        // 4 anim + 7 color + 13 drawable + 13 layout + 18 string + 2 style + 70 id names = 127.
        assertEquals(127, checked);
    }

    /**
     * Returns the values of every public field named name across all tables listed for type; the
     * list is empty if the type has no row in TABLES or no table has the name.
     */
    private static List<Integer> fixedValues(String type, String name) throws Exception {
        List<Integer> values = new ArrayList<Integer>();
        for (String[] t : TABLES) {
            if (!t[0].equals(type)) continue;
            for (int i = 1; i < t.length; i++) {
                // Table names are binary names, so "R2$Id" loads the nested class Id inside
                // unnamed.R2; getFields lists only public fields.
                for (Field f : Class.forName("unnamed." + t[i]).getFields()) {
                    if (f.getName().equals(name)) values.add(f.getInt(null));
                }
            }
        }
        return values;
    }
}
