/*
 * Checks that JsonUtils' two list readers return a JSON array's elements in order, each keeping
 * its own type.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonUtilsTest {

    @Test
    public void listReadersReturnTheArray() throws Exception {
        JSONObject json = new JSONObject("{\"tags\":[\"a\",\"b\"],\"items\":[1,\"x\"]}");
        assertEquals(Arrays.asList("a", "b"), JsonUtils.optStringList(json, "tags"));
        // The number stays an Integer 1 beside the string "x"; the explicit Object type lets the
        // expected list hold both.
        assertEquals(Arrays.<Object>asList(1, "x"), JsonUtils.optObjectList(json, "items"));
    }
}
