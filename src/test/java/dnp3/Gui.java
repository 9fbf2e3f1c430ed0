/*
 * Test helper that drives Swing through the example host from the test thread. run and call hand
 * work to the event thread and wait, so the caller sees every effect. clickLater posts a click
 * without waiting, because a modal dialog opened by the click would block until closed; dialog
 * then polls for that window and dialogClosed waits for it to go. Components are found by a
 * recursive search, and private panel fields are read by reflection.
 */
package dnp3;

import dnp3.client.ENodeModuleDNP3ClientTabPanel;

import enode.common.generic.ENodeLocaliser;
import enode.common.interfac.IENodeModuleConfigurer;
import enode.common.interfac.ENodeModuleClientServerType;
import enode.common.treenode.ENodeTreeNode;
import enode.common.usermessage.IENodeUserMessage;

import example.ENodeDesignerExample;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import velviTia.ENodeModule;

/**
 * Drives the module's Swing panels and dialogs as a user does, through the example host.
 */
final class Gui {

    private Gui() {
    }

    /**
     * @return a module added by the host under the port, initialised as client or server
     */
    static ENodeModule addModule(ENodeDesignerExample host, ENodeTreeNode port, ENodeModuleClientServerType type) {
        // The host asks the localiser whether the module is client or server. Setting this static
        // answer first skips that prompt. It is reset in finally, so a failing add cannot leave an
        // answer behind for another test.
        ENodeLocaliser.clientOrServerAnswer = type;
        try {
            return call(() -> host.addModule(port));
        } finally {
            ENodeLocaliser.clientOrServerAnswer = null;
        }
    }

    static void run(Runnable action) {
        call(() -> {
            action.run();
            return null;
        });
    }

    static <T> T call(Callable<T> action) {
        try {
            // A lambda cannot assign a local variable, so the result goes through a one-slot
            // array. invokeAndWait returns only after the task ends, so the write happens before
            // this read.
            Object[] result = new Object[1];
            SwingUtilities.invokeAndWait(() -> {
                try {
                    result[0] = action.call();
                } catch (Exception e) {
                    // Callable may throw checked exceptions, which a Runnable cannot.
                    // invokeAndWait reports a failure in the task as an InvocationTargetException,
                    // which the outer catch wraps again, so the test fails with the cause inside.
                    throw new RuntimeException(e);
                }
            });
            @SuppressWarnings("unchecked")
            T value = (T) result[0];
            return value;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Clicks the button without waiting: it may open a modal dialog.
     */
    static void clickLater(AbstractButton button) {
        // Posting the click returns at once, so the test thread stays free to find and close any
        // modal dialog the click opens.
        SwingUtilities.invokeLater(button::doClick);
    }

    static void click(AbstractButton button) {
        // Waits until the click and all of its listeners have finished on the event thread.
        run(button::doClick);
    }

    /**
     * @return the modal dialog that opens within a few seconds, other than those already open
     */
    static JDialog dialog(Window... open) {
        // Polls up to 100 times, 50 ms apart, about 5 seconds in all. It returns the first showing
        // JDialog that is not among the windows passed in, so a second dialog can be found while
        // the first stays open.
        for (int i = 0; i < 100; i++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing() && !List.of(open).contains(window)) {
                    return (JDialog) window;
                }
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("no dialog opened");
    }

    /**
     * Waits until no dialog shows any more.
     */
    static void dialogClosed() {
        for (int i = 0; i < 100; i++) {
            boolean showing = false;
            // Checks every window, not only the last one found.
            for (Window window : Window.getWindows()) {
                showing |= window instanceof JDialog && window.isShowing();
            }
            if (!showing) {
                // Once no dialog is showing, an empty task on the event thread makes anything
                // queued by the closing handlers finish before the test goes on.
                run(() -> { });
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("the dialog stayed open");
    }

    /**
     * @return the components of the type inside the container, in order
     */
    static <T> List<T> all(Container container, Class<T> type) {
        // Depth-first search that adds a match before its children, so the results follow the
        // on-screen nesting order.
        ArrayList<T> found = new ArrayList<>();
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            }
            if (component instanceof Container) {
                found.addAll(all((Container) component, type));
            }
        }
        return found;
    }

    static AbstractButton button(Container container, String text) {
        for (AbstractButton button : all(container, AbstractButton.class)) {
            // Returns the first match in that order. Comparing with equals skips buttons that have
            // no text.
            if (text.equals(button.getText())) {
                return button;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /**
     * @return the private field of the panel, e.g. one of its tables
     */
    @SuppressWarnings("unchecked")
    static <T> T field(Object panel, String name) {
        try {
            // getDeclaredField looks only at the object's own class, so the field has to be
            // declared by the concrete panel or dialog class and not inherited.
            Field field = panel.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(panel);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Edits a cell as a user does, through the table, and waits for the module to take the change.
     */
    static void edit(JTable table, int row, int column, Object value) {
        // setValueAt on the table converts the view row and column to the model, as a user's edit
        // does.
        run(() -> table.setValueAt(value, row, column));
        // An empty task after the edit lets any work that listeners posted to the event queue run
        // before the test reads the result.
        run(() -> { });
    }

    static List<String> messages(ENodeTreeNode node) {
        ArrayList<String> texts = new ArrayList<>();
        for (IENodeUserMessage message : node.getENodeUserMessageHandler().getMessages()) {
            texts.add(message.getUserMessage());
        }
        return texts;
    }

    static List<String> tags(List<ENodeModuleDNP3TableRowInformation> rows) {
        ArrayList<String> tags = new ArrayList<>();
        rows.forEach(row -> tags.add(row.getTagName()));
        return tags;
    }

    /**
     * @return the frame format the module saves
     */
    static String frameFormat(ENodeModule module, IENodeModuleConfigurer configurer) throws Exception {
        // A new empty DOM document is enough for the module to build its saved element.
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        // The frame format is read from the first child of the element the module saves.
        return ((Element) module.saveToXMLElement(document, configurer).getFirstChild()).getAttribute("FrameFormat");
    }

    /**
     * @return the cell as the table shows it, unselected
     */
    static JComponent rendered(JTable table, int row, int column) {
        // Passing false for selected and focused gives the cell's own colour rather than the
        // selection highlight.
        return call(() -> (JComponent) table.getCellRenderer(row, column)
                .getTableCellRendererComponent(table, table.getValueAt(row, column), false, false, row, column));
    }

    /**
     * Adds data points through the module's "Add" dialog.
     */
    static void addPoints(ENodeModuleDNP3ClientTabPanel slave, int count, ENodeModuleDNP3Object object, String tag, String address) {
        // The add dialog is modal, so the click is posted and the dialog is found by polling.
        clickLater(button(slave, "Add data points"));
        JDialog dialog = dialog();
        JTable template = field(dialog, "jTableNewValues");
        // Count, object, tag and address are set on the template's first row in a single
        // event-thread task before OK is pressed.
        run(() -> {
            ((JSpinner) field(dialog, "jSpinnerNumberOfPoints")).setValue(count);
            template.setValueAt(object, 0, DNP3ColumnEnum.OBJECT.intColumn());
            template.setValueAt(tag, 0, DNP3ColumnEnum.TAG.intColumn());
            template.setValueAt(address, 0, DNP3ColumnEnum.ADDRESS.intColumn());
        });
        click(button(dialog, "OK"));
        // Waits for the dialog to close, so the new rows exist when this returns.
        dialogClosed();
    }
}
