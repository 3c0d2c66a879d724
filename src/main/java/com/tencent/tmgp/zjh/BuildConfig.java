package com.tencent.tmgp.zjh;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
