// Stand-in for Firebase Messaging's subscribe-to-topic operation (not the real SDK): names the topic to subscribe to.
package a.g.c.p;

public final class i_2 {
    public final String topic;

    public i_2(String topic) {
        this.topic = topic;
    }
}
