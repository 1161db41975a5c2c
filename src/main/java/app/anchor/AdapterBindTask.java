/*
 * Posted to the UI thread once the node config is parsed; creates the group adapter and attaches
 * it to the list.
 */
package app.anchor;

class AdapterBindTask implements Runnable {
    final ConfigLoadCallback parent;

    AdapterBindTask(ConfigLoadCallback parent) {
        this.parent = parent;
    }

    @Override public void run() {
        parent.fragment.adapter = parent.fragment.new GroupAdapter();
        parent.fragment.listView.setAdapter(parent.fragment.adapter);
    }
}
