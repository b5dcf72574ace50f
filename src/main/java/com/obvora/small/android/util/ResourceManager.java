/*
 * Sets up the global Universal Image Loader from one shared ResourceManager. create builds a
 * single configuration and installs it on the library's singleton: three worker threads, a
 * newest-first queue, a 10 MB LRU memory cache, and a 50 MB, 500-file disk cache, with both caches
 * bounded by the screen size. getDefaultDisplayImageOptions supplies the per-image defaults for
 * that configuration. A static option set adds a placeholder drawable for loading, failure and
 * empty URIs.
 */
package com.obvora.small.android.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.obvora.small.android.R;
import com.obvora.small.android.util.sys.SystemGlobal;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public class ResourceManager {

	/**
	 * Created eagerly when the class loads, so instance() works without any setup call.
	 */
	private static ResourceManager singleton = new ResourceManager();

	private ResourceManager() {
	}

	public static ResourceManager instance() {
		return singleton;
	}

	static public void destroy() {
		// After this call, instance() returns null.
		singleton = null;
	}

	public void create(Context context) {
		// Reads the screen size from SystemGlobal, so its system info must be filled in before
		// this runs. Call it before any image is requested.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPoolSize(3)
				.threadPriority(1)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.memoryCache(new LruMemoryCache(10 * 1024 * 1024))
				.diskCacheSize(50 * 1024 * 1024)
				.diskCacheFileCount(500)
				.diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
				.imageDownloader(new BaseImageDownloader(context))
				.imageDecoder(new BaseImageDecoder(false))
				.defaultDisplayImageOptions(getDefaultDisplayImageOptions())
				.memoryCacheExtraOptions(
						SystemGlobal.instance().getSysInfo().getScreenWidth(),
						SystemGlobal.instance().getSysInfo().getScreenHeight()) // 设定生成的bitmap的大小
				.diskCacheExtraOptions(
						SystemGlobal.instance().getSysInfo().getScreenWidth(),
						SystemGlobal.instance().getSysInfo().getScreenHeight(), null).build();

		// Until this init call, ImageLoader.getInstance() has no configuration to load images
		// with.
		ImageLoader.getInstance().init(config); // 全局初始化此配置
	}

	public static DisplayImageOptions getDefaultDisplayImageOptions() {
		// RGB_565 stores 2 bytes per pixel instead of 4, and IN_SAMPLE_INT decodes by whole-number
		// downsampling.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build(); // 构建完成
		return options;
	}

	// 圆形头像
	public static DisplayImageOptions sPhotoRoundIconDisplayOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true)
			.showImageOnLoading(R.drawable.icon_shop_default)
			.showImageOnFail(R.drawable.icon_shop_default)
			.showImageForEmptyUri(R.drawable.icon_shop_default)
			.build();

}
