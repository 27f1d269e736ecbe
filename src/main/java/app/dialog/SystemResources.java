/*
 * Fetches the system-wide Resources from Resources.getSystem() once, at class initialization, and
 * keeps it in a static constant.
 */
package app.dialog;

import android.content.res.Resources;

/**
 * 访问系统资源。
 */
public class SystemResources {

	public static final Resources systemResources = Resources.getSystem();
}
