/*
 * Checks the pay-group parser on JSON lists and on zipped groups. The list test feeds four groups
 * and expects the two with bad entries to be dropped, prisma entries to be returned as filterInfos
 * and item ids to be derived from the group id. The zip tests build archives in memory with the
 * zip helper and pass them to loadGroupFromZip with the application context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brinedor.paymodel.AppPayGroup;
import com.brinedor.paymodel.ResType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayGroupParserTest {

    @Test
    public void groupListDropsBadGroupAndForcesItemIds() throws Exception {
        // Groups 502 (a null filter entry) and 503 (a prisma entry whose alpha is text) are the
        // two expected to drop out.
        ArrayList<AppPayGroup> groups = PayGroupParser.parseGroupList(new JSONObject("{\"data\":["
                + "{\"groupId\":501,\"filterInfos\":[{\"name_en\":\"Original\"},{\"name_en\":\"Neon 1\",\"resid\":7}]},"
                + "{\"groupId\":502,\"filterInfos\":[null]},"
                + "{\"groupId\":503,\"prismaInfo\":[{\"name_en\":\"Oil\"},{\"alpha\":\"thick\"}]},"
                + "{\"groupId\":504,\"prismaInfo\":[{\"name_en\":\"Ink\"}]}]}"));
        assertEquals(2, groups.size());
        // The prisma entries of group 504 come back in filterInfos, each carrying its group's id.
        assertEquals(504, groups.get(1).filterInfos.get(0).groupId);
        assertEquals(501, groups.get(0).groupId);
        // Item ids are groupId x 100 + index: 501 x 100 + 0 = 50100 and + 1 = 50101; the second
        // item's resid 7 does not change its id.
        assertEquals(50100, groups.get(0).filterInfos.get(0).id);
        assertEquals(50101, groups.get(0).filterInfos.get(1).id);
        // With no "data" array the result is an empty list, not null.
        assertEquals(0, PayGroupParser.parseGroupList(new JSONObject("{}")).size());
    }

    @Test
    public void zipWithConfAtRootBecomesLocalGroup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] zip = zip("conf.json", "{\"groupId\":501,\"groupName_en\":\"Neon\",\"filterInfos\":["
                + "{\"name_en\":\"Neon 1\",\"type\":-1,\"lutPath\":\"lut1.png\"}]}", "lut1.png", "png");
        // lutPath in conf.json is relative to the zip; after loading it names an extracted file
        // that exists.
        AppPayGroup group = PayGroupParser.loadGroupFromZip(zip, "filterGroup_501", app);
        assertEquals("Neon", group.groupName);
        assertEquals(ResType.LOCAL, group.resType);
        assertTrue(new File(group.filterInfos.get(0).lutPath).isFile());

        // The same files under a "dir/" folder yield null, so conf.json must sit at the archive
        // root.
        byte[] wrapped = zip("dir/conf.json", "{\"groupId\":502}", "dir/lut1.png", "png");
        assertNull(PayGroupParser.loadGroupFromZip(wrapped, "filterGroup_502", app));
    }

    /**
     * Builds a two-entry zip in memory; each putNextEntry closes the previous entry, and close
     * writes the archive's directory so the bytes form a complete zip.
     */
    private static byte[] zip(String name1, String data1, String name2, String data2) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream out = new ZipOutputStream(bytes);
        out.putNextEntry(new ZipEntry(name1));
        out.write(data1.getBytes("UTF-8"));
        out.putNextEntry(new ZipEntry(name2));
        out.write(data2.getBytes("UTF-8"));
        out.close();
        return bytes.toByteArray();
    }
}
