/*
 * Static string fields holding the names Login, UserLogin, UserId and UserObject for shared
 * lookup.
 */
package DaldeLor;

public class MyPreference {

    public static String login= "Login";

    public static String mUserLogin= "UserLogin";
    public static String userId = "UserId";
    public static String userObject = "UserObject";

}
