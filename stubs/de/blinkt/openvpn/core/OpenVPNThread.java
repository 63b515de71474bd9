// Stands in for the OpenVPN client library's process thread (de.blinkt.openvpn.core, not served):
// the running session of the stand-in service, with no openvpn process behind it.
package de.blinkt.openvpn.core;

public class OpenVPNThread {
    public static OpenVPNService mService;
    public static OpenVPNThread mProcess;

    private boolean alive = true;

    public boolean isAlive() {
        return alive;
    }

    public void destroy() {
        alive = false;
    }
}
