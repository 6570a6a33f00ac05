package com.torlanex.trusttunnel;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import L0.c_2;

import messaging.StandardCodec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import x1.n_2;

/** The channel jobs, sent through MainActivity's messenger as the Dart side sends them. */
@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Object send(String channel, n_2 codec, Object message) {
        Object[] answer = {"no reply"};
        new c_2(activity.messenger, channel, codec, null).send(message, reply -> answer[0] = reply);
        return answer[0];
    }

    private Object update(String method, Object argument) {
        return send("com.torlanex.trusttunnel/update", new StandardCodec(), Arrays.asList(method, argument));
    }

    @Test
    public void engineVersionIsTheManifestMetaData() {
        assertEquals(List.of("1.0.0"), update("engineVersion", null));
    }
}
