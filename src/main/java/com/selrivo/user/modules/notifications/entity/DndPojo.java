/*
 * Holds a boolean flag and start and end strings that Gson maps from the JSON keys enabled, start
 * and end. It is not Parcelable and has no parsing helper of its own, so callers use Gson on it
 * directly.
 */
package com.selrivo.user.modules.notifications.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DndPojo {
        @SerializedName("end")
        @Expose
        private String end;

        /**
         * A missing enabled key leaves this false. The Java field is isEnabled while the JSON key
         * is enabled, and the accessors are isEnabled and setEnabled.
         */
        @SerializedName("enabled")
        @Expose
        private boolean isEnabled;

        @SerializedName("start")
        @Expose
        private String start;


        public DndPojo() {
        }

        public String getEnd() {
            return end;
        }

        public String getStart() {
            return start;
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        public void setEnabled(boolean enabled) {
            isEnabled = enabled;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setStart(String start) {
            this.start = start;
        }

        @Override
        public String toString() {
            return "DndPojo{" +
                    "end='" + end + '\'' +
                    ", start='" + start + '\'' +
                    ", isEnabled=" + isEnabled +
                    '}';
        }

    }
