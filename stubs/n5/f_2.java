// Stands in for media3 exoplayer's DefaultAnalyticsCollector (R8 name n5.f_2; its members are private
// there, so plain): d.e = the media period being read, G(periodId) = an event time for it, J(eventTime,
// eventFlag, event) = sendEvent, which here reaches no analytics listener.
package n5;

public final class f_2 {
    public final Queue d = new Queue();

    public Object G(v5.q_2 periodId) {
        return periodId;
    }

    public void J(Object eventTime, int eventFlag, m5.v_2 event) {
    }

    public static final class Queue {
        public Object e;
    }
}
