/*
 * Handles a data-collection-default change event by passing its new enabled flag to the
 * measurement object held by the static analytics connector. The flag goes in as a zzdn task
 * through execute rather than by a direct call.
 */
package com.google.firebase.analytics.connector;

import com.google.android.gms.internal.measurement.zzdn;
import com.google.android.gms.internal.measurement.zzef;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.Objects;

/** Handles data collection enablement updates with appropriate analytics-connector updates */
public final class zzb implements EventHandler {
  /**
   * Shared instance; the class keeps no state of its own.
   */
  public static final zzb a = new zzb();

  @Override
  public final void a(Event event) {
    // The event payload must be a DataCollectionDefaultChange, otherwise the cast throws
    // ClassCastException.
    boolean newEnabled = ((DataCollectionDefaultChange) event.b).a;
    // The static connector field is read and used while holding the AnalyticsConnectorImpl class
    // lock.
    synchronized (AnalyticsConnectorImpl.class) {
      final AnalyticsConnector connector = AnalyticsConnectorImpl.a;
      // Fails with NullPointerException, message "null reference", if no connector has been stored
      // yet.
      Objects.requireNonNull(connector, "null reference");
      AnalyticsConnectorImpl analyticsConnectorImpl = ((AnalyticsConnectorImpl) connector);
      zzef measurement = analyticsConnectorImpl.b.a;
      // The lock covers only the hand-off to execute, not the running of the zzdn task.
      measurement.d.execute(new zzdn(measurement, newEnabled));

      return;
    }
  }
}
