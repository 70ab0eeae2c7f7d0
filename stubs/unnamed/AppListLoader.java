// Stand-in for the cross-promotion server's list of the maker's other apps: no network,
// a plain placeholder for the list loaded under the given key.
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppListLoader {

	private String key;

	public void load(Context context, String key) {
		this.key = key;
	}

	public LinearLayout createLayout(Context context) {
		LinearLayout list = new LinearLayout(context);
		list.setOrientation(LinearLayout.VERTICAL);
		TextView placeholder = new TextView(context);
		placeholder.setText("More apps (" + key + ")");
		list.addView(placeholder);
		return list;
	}
}
