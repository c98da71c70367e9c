/*
 * Forwards content-change notifications to an IdentifierClient, passing the id and name fixed at
 * construction so the client can tell which value changed; a null client is only logged.
 */
package app.identifier;

import android.database.ContentObserver;
import android.util.Log;

public class IdentifierObserver extends ContentObserver {
    private IdentifierClient client;

    private int clientId;

    private String name;

    IdentifierObserver(IdentifierClient identifierIdClient,int idClient,String name) {

        // No Handler is given, so onChange runs on the thread that delivers the notification.
        super(null);
        this.client = identifierIdClient;
        this.clientId = idClient;
        this.name = name;
    }

    @Override
    public void onChange(boolean selfChange) {
        IdentifierClient currentClient = this.client;
        if (null != currentClient) {
            currentClient.onIdChanged(this.clientId, this.name);
        } else {
            Log.e("VMS_SDK_Observer", "mIdentifierIdClient is null");
        }
    }
}
