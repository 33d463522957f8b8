/*
 * Checks small helpers built on Google libraries. It compares the HasherPuts wrappers against
 * direct Hasher calls, and the neighbor helpers against Guava graphs, networks and value graphs.
 * It also covers ReturningCallable, the datatransport section objects that pass stored arguments
 * to an Uploader or WorkInitializer, and the Firebase JSON FallbackEncoder. Each test builds its
 * own inputs. Results are checked against the libraries' own behavior or against a list of
 * recorded calls.
 */
package com.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.*;
import com.google.common.graph.BaseGraphNeighbors;
import com.google.common.graph.GraphBuilder;
import com.google.common.graph.GraphNeighbors;
import com.google.common.graph.MutableGraph;
import com.google.common.graph.MutableNetwork;
import com.google.common.graph.MutableValueGraph;
import com.google.common.graph.NetworkBuilder;
import com.google.common.graph.NetworkNeighbors;
import com.google.common.graph.ValueGraphBuilder;
import com.google.common.graph.ValueGraphNeighbors;
import com.google.common.hash.Hasher;
import com.google.common.hash.HasherPuts;
import com.google.common.hash.Hashing;
import com.google.common.util.concurrent.ReturningCallable;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.json.FallbackEncoder;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class LibraryFragmentsTest {

    @Test
    public void hashHelpersFeedTheHasherLikeDirectCalls() {
        byte[] bytes = {1, 2, 3, 4};
        Hasher viaHelpers = Hashing.sha256().newHasher();
        // The helper must return the very hasher it was given, so it chains like Hasher's own
        // methods.
        assertSame(viaHelpers, HasherPuts.putLong(viaHelpers, 7L));
        // "é" is two bytes in UTF-8, while putUnencodedChars feeds its single UTF-16 char. Any
        // helper that changed the encoding would therefore change the hash.
        HasherPuts.putString(viaHelpers, "é", StandardCharsets.UTF_8);
        HasherPuts.putBoolean(viaHelpers, true);
        HasherPuts.putFloat(viaHelpers, 1.5f);
        HasherPuts.putShort(viaHelpers, (short) 3);
        HasherPuts.putBytes(viaHelpers, bytes);
        HasherPuts.putInt(viaHelpers, 9);
        HasherPuts.putChar(viaHelpers, 'c');
        HasherPuts.putDouble(viaHelpers, 2.5);
        HasherPuts.putUnencodedChars(viaHelpers, "é");
        HasherPuts.putByte(viaHelpers, (byte) 5);
        HasherPuts.putBytes(viaHelpers, ByteBuffer.wrap(bytes));
        // With offset 1 and length 2, only the bytes {2, 3} are fed.
        HasherPuts.putBytes(viaHelpers, bytes, 1, 2);
        // The direct chain repeats the same calls in the same order. The two SHA-256 results match
        // only if every helper fed identical bytes in identical order.
        Hasher direct = Hashing.sha256().newHasher().putLong(7L).putString("é", StandardCharsets.UTF_8)
                .putBoolean(true).putFloat(1.5f).putShort((short) 3).putBytes(bytes).putInt(9).putChar('c')
                .putDouble(2.5).putUnencodedChars("é").putByte((byte) 5).putBytes(ByteBuffer.wrap(bytes))
                .putBytes(bytes, 1, 2);
        assertEquals(direct.hash(), viaHelpers.hash());
    }

    @Test
    public void graphHelpersGiveSuccessorsAndPredecessors() {
        // Each structure holds the single edge a→b, so the successors of a are {b} and the
        // predecessors of b are {a}.
        MutableGraph<String> graph = GraphBuilder.directed().build();
        graph.putEdge("a", "b");
        MutableNetwork<String, String> network = NetworkBuilder.directed().build();
        network.addEdge("a", "b", "a-b");
        MutableValueGraph<String, Integer> valueGraph = ValueGraphBuilder.directed().build();
        valueGraph.putEdgeValue("a", "b", 1);
        // Set.equals is false for any non-Set collection, so every helper must return a Set view,
        // not just an Iterable.
        for (Iterable<?>[] pair : new Iterable<?>[][]{
                {GraphNeighbors.successors(graph, "a"), GraphNeighbors.predecessors(graph, "b")},
                {BaseGraphNeighbors.successors(graph, "a"), BaseGraphNeighbors.predecessors(graph, "b")},
                {NetworkNeighbors.successors(network, "a"), NetworkNeighbors.predecessors(network, "b")},
                {ValueGraphNeighbors.successors(valueGraph, "a"), ValueGraphNeighbors.predecessors(valueGraph, "b")}}) {
            assertEquals(Set.of("b"), pair[0]);
            assertEquals(Set.of("a"), pair[1]);
        }
    }

    @Test
    public void returningCallableGivesTheSameInstance() throws Exception {
        Object value = new Object();
        // Both calls must return the stored instance itself, not a copy.
        ReturningCallable callable = new ReturningCallable(value);
        assertSame(value, callable.call());
        assertSame(value, callable.call());
    }

    @Test
    public void criticalSectionsPassTheirValuesToTheUploader() {
        // Each Uploader method appends its name and arguments here, and the final assertion
        // compares the whole sequence.
        List<Object> calls = new ArrayList<>();
        Uploader uploader = new Uploader() {
            @Override public void recordFailureAndNextCallTime(Iterable e, TransportContext c, long v) { calls.add(List.of("failure", e, c, v)); }
            @Override public void scheduleRetry(TransportContext c, int v) { calls.add(List.of("retry", c, v)); }
            @Override public void recordNextCallTime(TransportContext c, long v) { calls.add(List.of("nextCall", c, v)); }
            @Override public void resetClientMetrics() { calls.add(List.of("reset")); }
            @Override public void recordDroppedEvents(Map m) { calls.add(List.of("dropped", m)); }
            @Override public void recordSuccess(Iterable e) { calls.add(List.of("success", e)); }
        };
        List<String> events = new ArrayList<>(List.of("e1"));
        TransportContext context = new TransportContext();
        Map<String, Integer> map = Map.of("k", 1);
        // A one-element array lets the anonymous class record which initializer ran, since it
        // cannot assign a local variable.
        WorkInitializer[] initialized = {null};
        WorkInitializer initializer = new WorkInitializer() {
            @Override public void scheduleActiveContexts() { initialized[0] = this; }
        };
        RecordFailureSection withEvents = new RecordFailureSection(uploader, events, context, 5L);
        // "e2" is added after the section is built but before it runs. The expected failure entry
        // holds both events, so the section is expected to keep the list itself rather than a
        // snapshot.
        events.add("e2");
        // Only this section and the schedule-active-contexts section have their null result
        // checked; the other results are ignored.
        assertNull(withEvents.execute());
        new ScheduleRetrySection(uploader, context, 3).execute();
        new RecordNextCallTimeSection(uploader, context, 4L).execute();
        new ResetClientMetricsSection(uploader).execute();
        new RecordDroppedEventsSection(uploader, map).execute();
        new RecordSuccessSection(uploader, events).execute();
        assertNull(new ScheduleActiveContextsSection(initializer).execute());
        assertSame(initializer, initialized[0]);
        // The entries follow execution order. 5L stays a Long and 3 stays an Integer, so a section
        // that changed the number's type would break list equality.
        assertEquals(List.of(List.of("failure", List.of("e1", "e2"), context, 5L), List.of("retry", context, 3),
                List.of("nextCall", context, 4L), List.of("reset"), List.of("dropped", map), List.of("success", events)), calls);
    }

    @Test
    public void jsonFallbackEncoderRejectsTheObject() {
        // A null second argument shows the rejection needs nothing from it.
        EncodingException e = assertThrows(EncodingException.class,
                () -> FallbackEncoder.INSTANCE.encode(new StringBuilder(), null));
        // The message must name the rejected object's class. It is also passed as the failure
        // text, so a mismatch prints it.
        assertTrue(e.getMessage(), e.getMessage().contains("java.lang.StringBuilder"));
    }
}
