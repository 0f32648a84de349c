/* Stand-in for Universal Image Loader's DisplayImageOptions (and its Builder) under the obfuscated names the app code uses; hands on to com.nostra13.universalimageloader. */
package com.h.a.b;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class c_2 {
	final DisplayImageOptions options;

	c_2(DisplayImageOptions options) {
		this.options = options;
	}

	/** createSimple() */
	public static c_2 t() {
		return new c_2(DisplayImageOptions.createSimple());
	}

	/** DisplayImageOptions.Builder */
	public static class a_2 {
		private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

		/** showImageOnLoading(int) */
		public a_2 b(int resId) {
			builder.showImageOnLoading(resId);
			return this;
		}

		/** showImageForEmptyUri(int) */
		public a_2 c(int resId) {
			builder.showImageForEmptyUri(resId);
			return this;
		}

		/** showImageOnFail(int) */
		public a_2 d(int resId) {
			builder.showImageOnFail(resId);
			return this;
		}

		/** showImageOnLoading(Drawable) */
		public a_2 b(Drawable drawable) {
			builder.showImageOnLoading(drawable);
			return this;
		}

		/** showImageForEmptyUri(Drawable) */
		public a_2 c(Drawable drawable) {
			builder.showImageForEmptyUri(drawable);
			return this;
		}

		/** resetViewBeforeLoading(boolean) */
		public a_2 a(boolean reset) {
			builder.resetViewBeforeLoading(reset);
			return this;
		}

		/** cacheInMemory(boolean) */
		public a_2 b(boolean cache) {
			builder.cacheInMemory(cache);
			return this;
		}

		/** cacheOnDisk(boolean) */
		public a_2 c(boolean cache) {
			builder.cacheOnDisk(cache);
			return this;
		}

		/** decodingOptions(BitmapFactory.Options) */
		public a_2 a(BitmapFactory.Options decodingOptions) {
			builder.decodingOptions(decodingOptions);
			return this;
		}

		/** imageScaleType(ImageScaleType) */
		public a_2 a(com.h.a.b.a.g scaleType) {
			builder.imageScaleType(scaleType.type);
			return this;
		}

		/** build() */
		public c_2 d() {
			return new c_2(builder.build());
		}
	}
}
