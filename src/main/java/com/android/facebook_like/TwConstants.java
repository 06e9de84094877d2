/*
 * Groups fixed values into nested static classes: an intent string, a default boolean for a liked
 * flag, and the JSON key names used to read Facebook likes and user objects. Nothing here runs;
 * other code refers to these constants by their nested names.
 */
package com.android.facebook_like;

public class TwConstants {
    public static final class Common {
        public static final String INTENT_TW_FOLLOW = "like";
    }

    public static final class SharedPreference {
        public static final class NAME {

        }

        public static final class VALUE {
            public static final boolean TW_LIKED = false;
        }

    }
    
    public static final class ParseConstants {
        public static final class Facebook {
            public static final class Likes {
                public static final String LIKES = "likes";
                public static final String DATA = "data";
                public static final String ID = "id";
            }
            
            public static final class User {
                public static final String NAME = "name";
                public static final String ID = "id";
            }
        }
    }
}
