// Stand-in for the ad service's request: the stand-in ads need no parameters.
package unnamed;

public class AdRequestParams {

	public static class Builder {
		public AdRequestParams build() {
			return new AdRequestParams();
		}
	}
}
