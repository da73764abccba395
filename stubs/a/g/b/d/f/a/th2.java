// Stand-in for the Mobile Ads SDK's settings service interface (not the real SDK): its methods declare RemoteException.
package a.g.b.d.f.a;

import android.os.RemoteException;

public interface th2 {
    void V1(ma adapterCreator) throws RemoteException;

    void initialize() throws RemoteException;

    void z6(String appId, a.g.b.d.d.b_2<?> wrapped) throws RemoteException;
}
