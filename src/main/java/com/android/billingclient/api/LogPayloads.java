/*
 * Static factories that build the payloads BillingLogger consumes. Client logs carry the purchase
 * context, flags, a type and an optional message; error logs carry a response code; purchase-list
 * logs carry type 3. Each builder catches Exception, reports it through zzb.zzm and returns null,
 * which the BillingLogger methods treat as nothing to log. A lookup maps broadcast action names to
 * zzgv values through the table held by LogEventSink.
 */
package com.android.billingclient.api;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.play_billing.zzal;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzgg;
import com.google.android.gms.internal.play_billing.zzgh;
import com.google.android.gms.internal.play_billing.zzgk;
import com.google.android.gms.internal.play_billing.zzgl;
import com.google.android.gms.internal.play_billing.zzgn;
import com.google.android.gms.internal.play_billing.zzgr;
import com.google.android.gms.internal.play_billing.zzgv;
import com.google.android.gms.internal.play_billing.zzgw;
import com.google.android.gms.internal.play_billing.zzgy;

import java.util.List;

public final class LogPayloads {

  /**
   * Fixed at 0 by the static initializer below.
   */
  public static final int OooO00o;

  static {
    OooO00o = 0;
    // Reading the action table makes sure its owner is initialized.
    zzal actionNames = LogEventSink.OooO00o;
  }

  public static zzgv OooO00o(final String actionName) {
    // A name missing from the table maps to BROADCAST_ACTION_UNSPECIFIED, so unknown actions still
    // get a value.
    return LogEventSink.OooO00o.getOrDefault(actionName, zzgv.BROADCAST_ACTION_UNSPECIFIED);
  }

  public static @Nullable zzgh OooO0O0(
      final int flags,
      final int type,
      final PurchaseContext purchaseContext) {
    // A null purchaseContext throws inside the try, so this returns null instead of throwing.
    zzgh clientLog = null;
    try {
      final zzgg clogBuilder = zzgh.zzz();
      final zzgn contextBuilder = zzgr.zzz();
      contextBuilder.zzk(purchaseContext.OooO0O0());
      contextBuilder.zzj(purchaseContext.OooO00o());
      contextBuilder.zzl(flags);
      clogBuilder.zzi(contextBuilder);
      clogBuilder.zzk(type);
      clientLog = clogBuilder.zzc();
    } catch (final Exception e) {
      zzb.zzm("BillingLogger", "Unable to create logging payload", e);
    }
    return clientLog;

  }

  public static @Nullable zzgh OooO0OO(final int flags,
      final int type,
      final PurchaseContext purchaseContext,
      final @Nullable String message) {
    zzgh clientLog = null;
    try {
      final zzgn contextBuilder = zzgr.zzz();
      contextBuilder.zzk(purchaseContext.OooO0O0());
      contextBuilder.zzj(purchaseContext.OooO00o());
      contextBuilder.zzl(flags);
      // The message field is left unset when message is null, giving the same record OooO0O0 would
      // build.
      if (message != null) {
        contextBuilder.zzi(message);
      }
      final zzgg clogBuilder = zzgh.zzz();
      clogBuilder.zzi(contextBuilder);
      clogBuilder.zzk(type);
      clientLog = clogBuilder.zzc();
    } catch (final Exception e) {
      zzb.zzm("BillingLogger", "Unable to create logging payload", e);
    }
    return clientLog;

  }

  /**
   * Only the response code is set; no client info or context is attached at this stage.
   */
  public static @Nullable zzgl OooO0Oo(final int responseCode) {
    zzgl errorLog = null;
    try {
      final zzgk elogBuilder = zzgl.zzz();
      elogBuilder.zzj(responseCode);
      errorLog = elogBuilder.zzc();
    } catch (final Exception e) {
      zzb.zzm("BillingLogger", "Unable to create logging payload", e);
    }
    return errorLog;
  }

  public static @Nullable zzgy OooO0o0(final int flags,
         final List purchases) {
    zzgy purchaseLog = null;
    try {
      final zzgw logBuilder = zzgy.zzz();
      // Type 3 marks this list; BillingLogger's own builders use 4 or a caller-supplied type.
      logBuilder.zzn(3);
      logBuilder.zzi(purchases);
      purchaseLog = logBuilder.zzc();
    } catch (final Exception e) {
      zzb.zzm("BillingLogger", "Unable to create logging payload", e);
    }
    return purchaseLog;
  }

}
