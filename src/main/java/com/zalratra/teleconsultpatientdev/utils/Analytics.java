/*
 * Holds the two enums that name an analytics event and where it is sent; AnalyticsEngine.log takes
 * one of each.
 */
package com.zalratra.teleconsultpatientdev.utils;

public class Analytics {

    // The event that is logged, by its Firebase name; its parameters come from ParamsEvent.
    public enum Event {
        /**
         * Each constant stores a wire name in its constructor. getName returns that string, and
         * that string is what gets logged, not the constant's name(); for example
         * SCREEN_VIEW_EVENT logs "screen_view".
         */
        EVENT_1("event_1"), EVENT_2("event_2"), EVENT_3("event_3"), EVENT_4("event_4"), EVENT_5("event_5"),
        EVENT_6("event_6"), EVENT_7("event_7"), EVENT_8("event_8"), EVENT_9("event_9"),
        SCREEN_VIEW_EVENT("screen_view"),
        PROJECT_NEO_EVENT("project_neo_event"),
        PROJECT_NEO_SCREENVIEW("project_neo_screenview");

        private final String name;

        Event(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    // Where the event is sent.
    public enum Type {
        FIREBASE
    }
}
