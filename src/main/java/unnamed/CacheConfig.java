/*
 * Holds a context, a cache key and a timeout that the constructor sets to 300,000 ms.
 */
package unnamed;

import android.content.Context;

public class CacheConfig {
	private Context context;
	private String cacheKey;
	private long timeoutMillis;

	public CacheConfig(Context context, String cacheKey) {
		this.timeoutMillis = 1000 * 60 * 5; // five minute default cache
		this.context = context;
		this.cacheKey = cacheKey;
	}	
}
