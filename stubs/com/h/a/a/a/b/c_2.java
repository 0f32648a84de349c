/* Stand-in for Universal Image Loader's Md5FileNameGenerator under the obfuscated name the app code uses; it is the real class of com.nostra13.universalimageloader. */
package com.h.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c_2 extends Md5FileNameGenerator {
}
