// Stands in for the OpenVPN client library (de.blinkt.openvpn, a modified ics-openvpn, not served):
// it checks the profile it is given and starts the app's OpenVPNService subclass. No tunnel is
// built; the service reports the states the app listens for.
package de.blinkt.openvpn;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import de.blinkt.openvpn.core.OpenVPNService;

public class OpenVpnApi {

    public static void startVpn(Context context, String inlineConfig, String sCountry, String userName,
            String pw, Class<? extends OpenVPNService> serviceClass) throws RemoteException {
        String remote = OpenVPNService.findRemote(inlineConfig);
        if (remote == null) {
            throw new RemoteException("The profile has no remote server");
        }
        Intent intent = new Intent(context, serviceClass)
                .putExtra(OpenVPNService.EXTRA_REMOTE, remote)
                .putExtra(OpenVPNService.EXTRA_COUNTRY, sCountry)
                .putExtra(OpenVPNService.EXTRA_USERNAME, userName)
                .putExtra(OpenVPNService.EXTRA_PASSWORD, pw);
        context.startService(intent);
    }
}
