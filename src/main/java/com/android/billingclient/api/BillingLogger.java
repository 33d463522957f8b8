/*
 * Turns billing events into log records and writes them through a LogWriter built from the same
 * Context. Purchase-list payloads, whether parsed from bytes or assembled from purchases, history
 * and context, all go through OooO0oO. That method drops a payload when it or the stored zzhb is
 * null, then samples devices by an Android ID hash before wrapping and writing. Error, consume and
 * client events skip that gate: they get the zzhb only when it is present and are written at once.
 * Each public method catches Throwable and hands it to zzb.zzm instead of letting it reach the
 * caller.
 */
package com.android.billingclient.api;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzbg;
import com.google.android.gms.internal.play_billing.zzbk;
import com.google.android.gms.internal.play_billing.zzcp;
import com.google.android.gms.internal.play_billing.zzgh;
import com.google.android.gms.internal.play_billing.zzgl;
import com.google.android.gms.internal.play_billing.zzgn;
import com.google.android.gms.internal.play_billing.zzgr;
import com.google.android.gms.internal.play_billing.zzgw;
import com.google.android.gms.internal.play_billing.zzgy;
import com.google.android.gms.internal.play_billing.zzhb;
import com.google.android.gms.internal.play_billing.zzhd;
import com.google.android.gms.internal.play_billing.zzhe;
import com.google.android.gms.internal.play_billing.zzhk;
import com.google.android.gms.internal.play_billing.zzhl;
import com.google.android.gms.internal.play_billing.zzhn;
import com.google.android.gms.internal.play_billing.zzho;
import com.google.android.gms.internal.play_billing.zzhs;

import java.util.List;

final class BillingLogger implements LogEventSink {
  /**
   * Client info added to every record when non-null; when null, OooO0oO discards purchase payloads
   * entirely, while the error, consume and client paths still write records without it.
   */
  private final zzhb OooO0O0;
  /**
   * Receives every finished record; created here from the same context.
   */
  private final LogWriter OooO0Oo;
  /**
   * Used only by OooO0oO for the Android ID lookup and the o0O0o0 call; if it is null the sampling
   * hash falls back to 0.
   */
  private final Context OooO0OO;

  BillingLogger(Context context, zzhb clientInfo) {
    this.OooO0Oo = new LogWriter(context);
    this.OooO0O0 = clientInfo;
    this.OooO0OO = context;
  }

  @Override
  public final void OooO00o(final byte[] serializedPurchase) {
    try {
      // If zzB cannot parse the bytes, the exception lands in the catch below, so malformed input
      // is dropped rather than logged.
      OooO0oO(zzgy.zzB(serializedPurchase, zzcp.zza()));
    } catch (Throwable th) {
      zzb.zzm("BillingLogger", "Unable to log.", th);
    }
  }

  /**
   * Log a batch of purchases.
   * @param historyList records to be logged.
   * @param purchasesList list of Purchases to be logged.
   * @param purchaseContext context attached to the logged purchases.
   * @param isRecoveredPurchase Indicate this is a recovered purchase.
   */
  @Override
  public final void OooO0O0(int subType,
        List historyList, List purchasesList,
        final PurchaseContext purchaseContext, boolean dedupe, boolean isRecoveredPurchase) {
    try {
      final int flags = LogPayloads.OooO00o;
      zzgy purchaseListLog = null;
      try {
        final zzgw logBuilder = zzgy.zzz();
        // The record type is fixed at 4 on this path, whereas OooO0Oo takes the type from its
        // caller and LogPayloads.OooO0o0 uses 3.
        logBuilder.zzn(4);
        logBuilder.zzi(historyList);
        logBuilder.zzm(false);
        logBuilder.zzl(isRecoveredPurchase);

        // Unchecked cast: a non-Purchase element throws ClassCastException, which the inner
        // handler catches, leaving the payload null so nothing is written.
        for (final Purchase purchase : (List<Purchase>) purchasesList) {
          final zzhn purchaseBuilder = zzho.zzz();
          purchaseBuilder.zzi(purchase.OooO0o());
          purchaseBuilder.zzk(purchase.OooO0oO());
          purchaseBuilder.zzj(purchase.OooO0o0());
          logBuilder.zzj(purchaseBuilder);
        }

        // A null purchaseContext fails here the same way and also yields no record.
        final zzgn contextBuilder = zzgr.zzz();
        contextBuilder.zzk(purchaseContext.OooO0O0());
        contextBuilder.zzj(purchaseContext.OooO00o());
        logBuilder.zzk(contextBuilder);
        purchaseListLog = logBuilder.zzc();
      } catch (final Exception e) {
        zzb.zzm("BillingLogger", "Unable to create logging payload", e);
      }
      // Called even when building failed, because OooO0oO returns immediately on a null payload.
      OooO0oO(purchaseListLog);
    } catch (Throwable th) {
      zzb.zzm("BillingLogger", "Unable to log.", th);
    }
  }


  /**
   * Used for error messages logged on the client
   */
  @Override
  public final void OooO0OO(final @Nullable zzgl errorLog) {
    // A null event is ignored before any builder is created.
    if (errorLog == null) {
      return;
    }
    try {
      final zzhk logBuilder = zzhl.zzz();
      if (this.OooO0O0 != null) {
        logBuilder.zzl(this.OooO0O0);
      }
      logBuilder.zzj(errorLog);
      // Written directly, with no device sampling and no need for client info to exist.
      OooO0Oo.OooO00o(logBuilder.zzc());
    } catch (Throwable th) {
      zzb.zzm("BillingLogger", "Unable to log.", th);
    }
  }

  /**
   * Log a list of purchase records.
   * @param type record type written to the log.
   * @param purchaseHistory a list of records.
   * @param isRecoveredPurchases Indicate this is a recovered purchase.
   */
  @Override
  public final void OooO0Oo(final int type, final List purchaseHistory,
      boolean deduping, boolean isRecoveredPurchases) {
    try {
      final int flags = LogPayloads.OooO00o;
      zzgy purchaseListLog = null;
      try {
        final zzgw logBuilder = zzgy.zzz();
        // Unlike OooO0O0, this path adds no purchases or purchase context, only the caller's type,
        // the recovered flag and the history list.
        logBuilder.zzn(type);
        logBuilder.zzm(false);
        logBuilder.zzl(isRecoveredPurchases);
        logBuilder.zzi(purchaseHistory);
        purchaseListLog = logBuilder.zzc();
      } catch (final Exception e) {
        zzb.zzm("BillingLogger", "Unable to create logging payload", e);
      }
      OooO0oO(purchaseListLog);
    } catch (Throwable th) {
      zzb.zzm("BillingLogger", "Unable to log.", th);
    }
  }


  @Override
  public final void OooO0o(final @Nullable zzhs consumeEvent) {
    if (consumeEvent == null) {
      return;
    }
    try {
      final zzhk logBuilder = zzhl.zzz();
      if (this.OooO0O0 != null) {
        logBuilder.zzl(this.OooO0O0);
      }
      logBuilder.zzn(consumeEvent);

      OooO0Oo.OooO00o(logBuilder.zzc());

    } catch (Throwable th) {
      zzb.zzm("BillingLogger", "Unable to log.", th);
    }
  }

  /**
   * Log client events.
   * @param clientLog the client event log to be logged.
   */
  @Override
  public final void OooO0o0(final @Nullable zzgh clientLog) {
    if (clientLog == null) {
      return;
    }
    try {
      final zzhk logBuilder = zzhl.zzz();
      if (this.OooO0O0 != null) {
        logBuilder.zzl(this.OooO0O0);
      }
      logBuilder.zzi(clientLog);
      OooO0Oo.OooO00o(logBuilder.zzc());
    } catch (Throwable th) {
      zzb.zzm("BillingLogger", "Unable to log.", th);
    }
  }

  final void OooO0oO(@Nullable final zzgy logPayload) {

    // Both a payload and client info are required; without client info, purchase logs are silently
    // discarded.
    if (logPayload == null || this.OooO0O0 == null) {
      return;
    }
    try {

      // Sample devices by a hash of their Android ID; skipped devices return early.
      try {
        final ContentResolver cr =
            OooO0OO == null ? null : OooO0OO.getContentResolver();
        final String androidId = (cr == null ? null : Settings.Secure.getString(cr, "android_id"));
        // The hash is reduced to the range -99 to 99 and shifted to 0 to 99 below. For example, a
        // hash of -1237 gives -37 and then bucket 63, which is logged only if zzbk.zza exceeds 63.
        // A missing ContentResolver or Android ID gives bucket 0, which is logged whenever the
        // rate is above 0.
        final long deviceHash = (androidId == null ? 0 : zzbg.zza().zza(androidId).zza()) % 100;
        final int sampleRate = zzbk.zza;
        final long bucket = deviceHash % 100L;
        if ((int) (bucket < 0L ? bucket + 100L : bucket) >= sampleRate) {
          return;
        }
      } catch (Exception e) {
        // Any failure while reading or hashing the ID skips the record rather than logging it
        // unsampled.
        return;
      }

      final zzhk logBuilder = zzhl.zzz();
      if (this.OooO0O0 != null) {
        logBuilder.zzl(this.OooO0O0);
      }
      // Unlike the direct paths, the payload is wrapped together with a system info block before
      // writing.
      logBuilder.zzk(logPayload);
      final zzhd systemInfoBuilder = zzhe.zzz();
      o0O0o0.OooO00o(OooO0OO);
      systemInfoBuilder.zzi(false);
      logBuilder.zzm(systemInfoBuilder);
      OooO0Oo.OooO00o(logBuilder.zzc());
    } catch (Throwable th) {
      zzb.zzm("BillingLogger", "Unable to log.", th);
    }
  }

}
