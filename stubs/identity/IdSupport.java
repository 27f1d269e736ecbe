// Stand-in for the device-identifier SDK's support check (vendor SDK, not served). The stand-in knows no
// vendor list, so it reports support and leaves the answer to the service bind in MiscUtils.queryServiceId.
package identity;

public final class IdSupport {
    public static boolean available = true;
}
