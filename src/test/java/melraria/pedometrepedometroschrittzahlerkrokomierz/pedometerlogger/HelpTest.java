/*
 * Launches the activity named by the package's launch intent and checks that it is Help, with the
 * helpw string in textView1 and a ScrollingMovementMethod so long text scrolls.
 */
package melraria.pedometrepedometroschrittzahlerkrokomierz.pedometerlogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void launcherShowsScrollingHelpText() throws Exception {
        // This fails if the launch intent names an activity other than Help.
        Activity activity = Start.launch();
        assertTrue(activity instanceof Help);
        TextView text = activity.findViewById(R.id.textView1);
        assertEquals(activity.getString(R.string.helpw), text.getText().toString());
        assertTrue(text.getMovementMethod() instanceof ScrollingMovementMethod);
    }
}
