/* Stand-in for Universal Image Loader's ImageLoaderConfiguration (and its Builder) under the obfuscated names the app code uses; hands on to com.nostra13.universalimageloader. */
package com.h.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class e_2 {
	final ImageLoaderConfiguration config;

	e_2(ImageLoaderConfiguration config) {
		this.config = config;
	}

	/** ImageLoaderConfiguration.Builder */
	public static class a_2 {
		private final ImageLoaderConfiguration.Builder builder;

		public a_2(Context context) {
			builder = new ImageLoaderConfiguration.Builder(context);
		}

		/** threadPoolSize(int) */
		public a_2 a(int size) {
			builder.threadPoolSize(size);
			return this;
		}

		/** threadPriority(int) */
		public a_2 b(int priority) {
			builder.threadPriority(priority);
			return this;
		}

		/** memoryCacheSize(int) */
		public a_2 c(int bytes) {
			builder.memoryCacheSize(bytes);
			return this;
		}

		/** diskCacheSize(int) */
		public a_2 e(int bytes) {
			builder.diskCacheSize(bytes);
			return this;
		}

		/** diskCacheFileCount(int) */
		public a_2 f(int count) {
			builder.diskCacheFileCount(count);
			return this;
		}

		/** denyCacheImageMultipleSizesInMemory() */
		public a_2 a() {
			builder.denyCacheImageMultipleSizesInMemory();
			return this;
		}

		/** memoryCache(MemoryCache) */
		public a_2 a(com.h.a.a.b.a.g memoryCache) {
			builder.memoryCache(memoryCache);
			return this;
		}

		/** diskCacheFileNameGenerator(FileNameGenerator) */
		public a_2 a(com.h.a.a.a.b.c_2 generator) {
			builder.diskCacheFileNameGenerator(generator);
			return this;
		}

		/** tasksProcessingOrder(QueueProcessingType) */
		public a_2 a(com.h.a.b.a.m_2 type) {
			builder.tasksProcessingOrder(type.type);
			return this;
		}

		/** defaultDisplayImageOptions(DisplayImageOptions) */
		public a_2 a(c_2 options) {
			builder.defaultDisplayImageOptions(options.options);
			return this;
		}

		/** imageDownloader(ImageDownloader) */
		public a_2 a(com.h.a.b.d.a_2 downloader) {
			builder.imageDownloader(downloader);
			return this;
		}

		/** writeDebugLogs() */
		public a_2 b() {
			builder.writeDebugLogs();
			return this;
		}

		/** build() */
		public e_2 c() {
			return new e_2(builder.build());
		}
	}
}
