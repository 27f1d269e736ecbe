/*
 * Holds one static, mutable InstanceHolder reference, which stays null until other code assigns
 * it.
 */
package app.dialog;

/**
 * 单例模式的持有者
 */
public final class InstanceHolder {
	public static InstanceHolder instance;
}
