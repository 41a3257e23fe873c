/*
 * Converts a Firebase Performance Trace into a PerfMetric message. The message gets the trace's
 * name, start time, duration, counters, custom attributes and session protos. Subtraces are
 * converted recursively, each by its own builder, so a tree of traces becomes a tree of nested
 * PerfMetric messages. The session list is copied while synchronized on that list.
 */
package app.trace;

import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import perfproto.PerfMetric;
import perfproto.SessionProto;

import perfsession.TraceSession;

import protolite.ProtoMap;

public class TraceMetricsBuilder {
    public final Trace trace;

    public TraceMetricsBuilder(Trace trace) {
        this.trace = trace;
    }

    public PerfMetric buildMetrics() {
        PerfMetric.Builder builder = PerfMetric.newBuilder();
        builder.setName(trace.j);
        builder.setClientStartTimeUs(trace.q.timestampMicros);
        builder.setDurationUs(trace.q.durationMicrosUntil(trace.r));

        Map<String, TraceCounter> counters = trace.m;
        // Each counter's current value is read once here, so later increments do not change the
        // built message.
        for (TraceCounter traceCounter : counters.values()) {
            builder.putCounter(traceCounter.name, traceCounter.getCount());
        }

        List<Trace> subtraces = trace.l;
        if (!subtraces.isEmpty()) {
            for (Trace subtrace : subtraces) {
                // Recursion depth follows the nesting depth of subtraces, and each level builds a
                // complete message before it is attached.
                TraceMetricsBuilder subtraceMetricsBuilder = new TraceMetricsBuilder(subtrace);
                PerfMetric subMetrics = subtraceMetricsBuilder.buildMetrics();
                // copyOnWrite must come before each direct change to builder.instance, so the
                // builder owns a private message before that message is mutated.
                builder.copyOnWrite();
                PerfMetric.addSubtrace(builder.instance, subMetrics);
            }
        }

        Map<String, String> customAttributes = trace.getAttributes();
        // All custom attributes go into the message's attribute map, and putAll overwrites any key
        // already present there.
        builder.copyOnWrite();
        ((ProtoMap) PerfMetric.getMutableCustomAttributes(builder.instance)).putAll(customAttributes);

        // Copies the non-null sessions while holding the trace's session list
        List<TraceSession> sessions;
        synchronized (trace.k) {
            ArrayList<TraceSession> nonNullSessions = new ArrayList<>();
            // Null entries are dropped so buildProtos receives only real sessions.
            for (TraceSession session : trace.k) {
                if (session != null) {
                    nonNullSessions.add(session);
                }
            }
            sessions = Collections.unmodifiableList(nonNullSessions);
        }

        SessionProto[] perfSessions = TraceSession.buildProtos(sessions);
        // When buildProtos returns null, the message gets no sessions and the build still
        // proceeds.
        if (perfSessions != null) {
            List<SessionProto> sessionsList = Arrays.asList(perfSessions);
            builder.copyOnWrite();
            PerfMetric.addAllPerfSessions(builder.instance, sessionsList);
        }

        return builder.build();
    }
}
