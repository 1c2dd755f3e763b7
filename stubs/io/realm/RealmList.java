// Stand-in for io.realm.RealmList (Realm Java): a list field of a stored object; a list of stored objects links them.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
