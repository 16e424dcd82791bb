/*
 * Shows the help layout and makes its text view scroll, so long help text can be moved through
 * inside the view.
 */
package melraria.pedometrepedometroschrittzahlerkrokomierz.pedometerlogger;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.Button;
import android.widget.TextView;

public class Help extends Activity{
	
	Button bClose;
	TextView textView1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		
		textView1 = findViewById(R.id.textView1);
		// Without a movement method the TextView would not scroll.
		textView1.setMovementMethod(new ScrollingMovementMethod());
		
	}
}
