/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.usermessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * The user messages of a tree node, kept per source that put them.
 */
public class ENodeUserMessageHandler {

    private final LinkedHashMap<Object, LinkedHashSet<IENodeUserMessage>> messages = new LinkedHashMap<>();

    public void putMessage(Object source, IENodeUserMessage message) {
        messages.computeIfAbsent(source, s -> new LinkedHashSet<>()).add(message);
    }

    public void removeMessage(Object source, IENodeUserMessage message) {
        if (messages.containsKey(source)) {
            messages.get(source).remove(message);
        }
    }

    public void removeMessage(Object source) {
        messages.remove(source);
    }

    /**
     * @return all messages, from every source
     */
    public ArrayList<IENodeUserMessage> getMessages() {
        ArrayList<IENodeUserMessage> all = new ArrayList<>();
        messages.values().forEach(all::addAll);
        return all;
    }
}
