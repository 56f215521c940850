/*
 * Bridges an Android service binding to waiting futures. Completers added while d is 0 wait in g;
 * onServiceConnected wraps the binder in a TrustedWebActivityServiceConnection, completes every
 * waiting completer with it and moves d to 1. onServiceDisconnected drops the connection, runs b
 * and moves d to 2. The a_2 resolver of kind 0 reads the same state and list to decide whether to
 * queue a completer, complete it at once or throw.
 */
package androidx.browser.trusted;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.customtabs.trusted.ITrustedWebActivityService;

import androidx.appcompat.app.p;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public final class ConnectionHolder implements ServiceConnection {
  // Thrown to waiting callers once d is 3.
  public Exception h;
  // Run when the service disconnects.
  public final p b;
  public final b_2 c;
  // Completers waiting for the service connection.
  public final ArrayList g;
  // The connected service, or null.
  public TrustedWebActivityServiceConnection f;
  // 0 waiting, 1 connected, 2 disconnected, 3 failed.
  public int d;

  public ConnectionHolder(p onDisconnect) {
    b_2 connectionFactory = new b_2();
    d = 0;
    this.g = new ArrayList();
    this.b = onDisconnect;
    this.c = connectionFactory;
  }

  @Override
  public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    this.f =
        new TrustedWebActivityServiceConnection(ITrustedWebActivityService.Stub.asInterface(iBinder), componentName);
    final ArrayList arrayList = this.g;
    final Iterator iterator2 = arrayList.iterator();
    while (iterator2.hasNext()) {
      ((CallbackToFutureAdapter.Completer) iterator2.next()).set(this.f);
    }
    // Emptied so the same completers are not held or completed again on a later connection.
    arrayList.clear();
    this.d = 1;
  }

  @Override
  public final void onServiceDisconnected(ComponentName componentName) {
    this.f = null;
    this.b.run();
    this.d = 2;
  }
}
