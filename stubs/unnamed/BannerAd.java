// Stand-in for the ad service's banner: a solid box that shows the word "Ad" once loaded.
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BannerAd extends LinearLayout {

	public BannerAd(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(0xFF, 0xB3, 0x00));
		setGravity(Gravity.CENTER);
		setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
	}

	public void load(AdRequestParams request) {
		if (getChildCount() == 0) {
			TextView word = new TextView(getContext());
			word.setText("Ad");
			word.setTextColor(Color.BLACK);
			addView(word);
		}
	}
}
