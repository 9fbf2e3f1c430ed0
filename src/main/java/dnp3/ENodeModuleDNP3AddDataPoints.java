/*
 * Builds a modal dialog that turns one editable template row into a batch of new data point rows,
 * numbered by three counters. The constructor fills the one-row template table and wires combo box
 * editors. It then adds listeners, so that any template edit or spinner change calls refresh,
 * which rebuilds the read-only preview from the template and the counters. OK commits any open
 * edit, turns every preview row into row information, checks each one and closes the dialog. The
 * finished rows go into newRows only when all of them pass. Cancel closes without touching
 * newRows.
 */
package dnp3;

import dnp3.resources.ABundleLocator;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

/**
 * Dialog that adds new client data points: the user gives how many points to add and a template row, whose text
 * cells may hold the [X], [Y] and [Z] counters of {@link ENodeModuleDNP3RenameRows}, and sees the rows in a preview.
 * It closes by a WINDOW_CLOSING event; {@link #getNewRows()} then holds the new rows after OK and none after Cancel.
 */
public class ENodeModuleDNP3AddDataPoints extends JDialog
{
    private final ResourceBundle bundleDNP3 = ABundleLocator.getResourceBundle();
    /**
     * The position of each key is the model column it labels, and the array length sets the column
     * count of both tables; initComponents appends each key to a fixed resource prefix to get the
     * header text.
     */
    private final static String[] COLUMN_TITLE_KEYS = {"title0", "title1", "title2", "title9", "title8", "title3", "title4", "title5", "title6", "title7"};
    private final boolean isClient;
    /**
     * Filled at most once, by actionOK, and only when every preview row passes the check, so
     * callers see either the whole batch or an empty list.
     */
    private final ArrayList<ENodeModuleDNP3TableRowInformation> newRows = new ArrayList<>();

    /**
     * The count ranges from 1 to 65000, so the preview always has at least one row; refresh uses
     * this value as the preview row count.
     */
    private final JSpinner jSpinnerNumberOfPoints = new JSpinner(new SpinnerNumberModel(1, 1, 65000, 1));
    private final JSpinner jSpinnerStartAtX = new JSpinner(new SpinnerNumberModel(1, null, null, 1));
    private final JSpinner jSpinnerStepByX = new JSpinner(new SpinnerNumberModel(1, null, null, 1));
    private final JSpinner jSpinnerStartAtY = new JSpinner(new SpinnerNumberModel(1, 0, null, 1));
    private final JSpinner jSpinnerStepByY = new JSpinner(new SpinnerNumberModel(1, null, null, 1));
    private final JSpinner jSpinnerStartAtZ = new JSpinner(new SpinnerNumberModel(1, 0, null, 1));
    private final JSpinner jSpinnerStepByZ = new JSpinner(new SpinnerNumberModel(1, null, null, 1));
    /**
     * The template has exactly one row, and every read and write of it uses row 0.
     */
    private final JTable jTableNewValues = new JTable(new DefaultTableModel(1, COLUMN_TITLE_KEYS.length));
    /**
     * Starts empty; refresh sets its row count and overwrites every cell.
     */
    private final JTable jTablePreview = new JTable(new DefaultTableModel(0, COLUMN_TITLE_KEYS.length));
    private final JButton jButtonOK = new JButton();
    private final JButton jButtonCancel = new JButton();

    public ENodeModuleDNP3AddDataPoints(Window parentWindow, boolean defaultsToInput, boolean isClient)
    {
        super(parentWindow);
        // Assigned before initComponents because that method reads isClient to decide which
        // columns to hide.
        this.isClient = isClient;
        initComponents();

        ENodeModuleDNP3Object object = defaultsToInput ? ENodeModuleDNP3Object.BINARY_INPUT : ENodeModuleDNP3Object.BINARY_OUTPUT;
        // The entries follow the model's column order; the two null cells, for data type and
        // operation mode, are set next by setObjectDefaults for the chosen object.
        Object[] templateRow = {"Tag[X]", "", object, null, "[X]", "1", ENodeModuleDNP3Class.NO_CLASS_ASSIGNMENT, null, "1000", "0"};
        for (int column = 0; column < templateRow.length; column++)
        {
            jTableNewValues.setValueAt(templateRow[column], 0, column);
        }
        // This runs before the model listener is added, so these writes cause no refresh; the
        // first preview is built at the end of the constructor instead.
        setObjectDefaults(object);

        jTableNewValues.getColumnModel().getColumn(DNP3ColumnEnum.OBJECT.intColumn()).setCellEditor(new DefaultCellEditor(ENodeModuleDNP3.getNewObjectComboBox()));
        jTableNewValues.getColumnModel().getColumn(DNP3ColumnEnum.DATATYPE.intColumn()).setCellEditor(new DefaultCellEditor(ENodeModuleDNP3.getNewDNP3DataTypeComboBox()));
        jTableNewValues.getColumnModel().getColumn(DNP3ColumnEnum.CLASS.intColumn()).setCellEditor(new DefaultCellEditor(ENodeModuleDNP3.getNewClassComboBox()));
        // The editor keeps its own combo box but swaps in a new model each time editing starts, so
        // the choices follow the object currently in that row.
        jTableNewValues.getColumnModel().getColumn(DNP3ColumnEnum.CMDTYPE.intColumn()).setCellEditor(new DefaultCellEditor(new JComboBox<>())
        {
            @Override
            public Component getTableCellEditorComponent(JTable jTable, Object value, boolean isSelected, int row, int column)
            {
                // Inputs are read only; outputs are operated directly or selected before operation
                ENodeModuleDNP3Object object = (ENodeModuleDNP3Object) jTable.getValueAt(row, DNP3ColumnEnum.OBJECT.intColumn());
                JComboBox comboBox = object.isRead() ? ENodeModuleDNP3.getNewCmdTypeComboBox(true) : ENodeModuleDNP3.getNewCmdTypeComboBoxWrite(isClient);
                ((JComboBox) getComponent()).setModel(comboBox.getModel());
                return super.getTableCellEditorComponent(jTable, value, isSelected, row, column);
            }
        });

        // setValueAt on the template fires this listener. An object change first resets data type
        // and operation mode; those two writes fire the listener again for other columns, which
        // only refresh and so do not recurse.
        jTableNewValues.getModel().addTableModelListener(tme ->
        {
            if (tme.getColumn() == DNP3ColumnEnum.OBJECT.intColumn())
            {
                setObjectDefaults((ENodeModuleDNP3Object) jTableNewValues.getValueAt(0, DNP3ColumnEnum.OBJECT.intColumn()));
            }
            refresh();
        });
        // Every spinner change rebuilds the whole preview from scratch.
        for (JSpinner spinner : new JSpinner[] {jSpinnerNumberOfPoints, jSpinnerStartAtX, jSpinnerStepByX, jSpinnerStartAtY, jSpinnerStepByY, jSpinnerStartAtZ, jSpinnerStepByZ})
        {
            spinner.addChangeListener(ce -> refresh());
        }
        jButtonOK.addActionListener(ae -> actionOK());
        jButtonCancel.addActionListener(ae -> actionCancel());

        // Builds the initial preview: with the default count of 1, it has one row made from the
        // template at the counters' start values.
        refresh();
    }

    /**
     * Sets the template's data type and operation mode to the first ones the object supports.
     */
    private void setObjectDefaults(ENodeModuleDNP3Object object)
    {
        jTableNewValues.setValueAt(object.getSupportDataType().getItemAt(0), 0, DNP3ColumnEnum.DATATYPE.intColumn());
        jTableNewValues.setValueAt(object.isRead() ? ENodeModuleDNP3CmdType.STATUS_ONLY : ENodeModuleDNP3CmdType.DIRECT_OPERATION, 0, DNP3ColumnEnum.CMDTYPE.intColumn());
    }

    /**
     * Fills the preview with one row per new point, substituting the counters into the template's text cells.
     * The description is the tag.
     */
    private void refresh()
    {
        DefaultTableModel previewTableModel = (DefaultTableModel) jTablePreview.getModel();
        // A fresh Counters object per call makes every rebuild start from the spinner start values
        // rather than where the last rebuild stopped.
        ENodeModuleDNP3RenameRows.Counters counters = new ENodeModuleDNP3RenameRows.Counters(
                (Integer) jSpinnerStartAtX.getValue(), (Integer) jSpinnerStepByX.getValue(),
                (Integer) jSpinnerStartAtY.getValue(), (Integer) jSpinnerStepByY.getValue(),
                (Integer) jSpinnerStartAtZ.getValue(), (Integer) jSpinnerStepByZ.getValue());

        int nRows = (Integer) jSpinnerNumberOfPoints.getValue();
        // setRowCount cuts off extra rows or adds empty ones; the loop below then overwrites every
        // cell of every row.
        previewTableModel.setRowCount(nRows);
        for (int previewRow = 0; previewRow < nRows; ++previewRow)
        {
            for (int column = 0; column < COLUMN_TITLE_KEYS.length; ++column)
            {
                Object newValue = jTableNewValues.getValueAt(0, column == DNP3ColumnEnum.DESCRIPTION.intColumn() ? DNP3ColumnEnum.TAG.intColumn() : column);
                // Only text cells get counter substitution; enum cells such as object and class
                // are copied to every row unchanged.
                if (newValue instanceof String)
                {
                    newValue = ENodeModuleDNP3RenameRows.substituteCellValues((String) newValue, counters);
                }
                previewTableModel.setValueAt(newValue, previewRow, column);
            }
            // Advancing after each row means that, with 3 points, row 0 uses the start values, and
            // rows 1 and 2 use the values after one and two steps.
            counters.step();
        }
    }

    private void actionOK()
    {
        // Stopping the active edit writes the typed value into the template model, which fires the
        // listener and refreshes the preview before it is read below.
        TableCellEditor editor = jTableNewValues.getCellEditor();
        if (editor != null) editor.stopCellEditing();

        // Rows are built from the preview, not the template, so they carry the substituted values.
        DefaultTableModel tableModel = (DefaultTableModel) jTablePreview.getModel();
        ArrayList<ENodeModuleDNP3TableRowInformation> rows = new ArrayList<>();
        for (int row = 0; row < tableModel.getRowCount(); ++row)
        {
            ENodeModuleDNP3TableRowInformation rowInfo = new ENodeModuleDNP3TableRowInformation(isClient);
            rowInfo.fromDefaultRow(tableModel, row);

            // The first incomplete row shows its missing values and aborts; the dialog stays open,
            // and rows checked earlier are dropped.
            if (!rowInfo.isSufficientlyComplete())
            {
                final String incompleteRowMessage = bundleDNP3.getString("INCOMPLETE ROW INFORMATION") + '\n' + rowInfo.getInsufficientlyCompleteValuesString();
                JOptionPane.showMessageDialog(this, incompleteRowMessage, bundleDNP3.getString("ERROR"), JOptionPane.ERROR_MESSAGE);
                return;
            }
            rows.add(rowInfo);
        }
        newRows.addAll(rows);
        // The closing event triggers DISPOSE_ON_CLOSE, which ends the blocking modal display for
        // the caller.
        dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
    }

    private void actionCancel()
    {
        // newRows is left as it was, so after Cancel the caller gets an empty list.
        dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
    }

    /**
     * Returns the field itself, so changes by the caller affect this dialog's list.
     */
    public ArrayList<ENodeModuleDNP3TableRowInformation> getNewRows()
    {
        return newRows;
    }

    private void initComponents()
    {
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(bundleDNP3.getString("ENodeModuleDNP3AddDataPoints.title"));
        // Being modal, setVisible(true) blocks until the dialog is disposed by OK or Cancel.
        setModal(true);

        for (JTable table : new JTable[] {jTableNewValues, jTablePreview})
        {
            for (int column = 0; column < COLUMN_TITLE_KEYS.length; column++)
            {
                table.getColumnModel().getColumn(column).setHeaderValue(bundleDNP3.getString("ENodeModuleDNP3RenameRows.jTableNewValues.columnModel." + COLUMN_TITLE_KEYS[column]));
            }
            // Fixed column order keeps view indices equal to model indices, which
            // JTable.getValueAt calls elsewhere rely on when they pass DNP3ColumnEnum column
            // numbers.
            table.getTableHeader().setReorderingAllowed(false);
            // the description follows the tag; the client has no deadband, the server no data type or address
            hideColumn(table, DNP3ColumnEnum.DESCRIPTION);
            if (isClient)
            {
                hideColumn(table, DNP3ColumnEnum.Deadband);
            }
            else
            {
                hideColumn(table, DNP3ColumnEnum.DATATYPE);
                hideColumn(table, DNP3ColumnEnum.ADDRESS);
            }
        }
        // Disabling the preview blocks edits there; such edits would be lost at the next refresh.
        jTablePreview.setEnabled(false);

        JScrollPane jScrollPaneNewValues = new JScrollPane(jTableNewValues);
        jScrollPaneNewValues.setPreferredSize(new Dimension(800, 45));
        JScrollPane jScrollPanePreview = new JScrollPane(jTablePreview);
        jScrollPanePreview.setPreferredSize(new Dimension(800, 150));

        JPanel jPanelNumberOfPoints = new JPanel(new FlowLayout(FlowLayout.LEFT));
        jPanelNumberOfPoints.add(new JLabel(bundleDNP3.getString("ENodeModuleDNP3AddDataPoints.jLabelNumberOfPoints.text")));
        jPanelNumberOfPoints.add(jSpinnerNumberOfPoints);

        JPanel jPanelCounters = new JPanel(new GridLayout(1, 3));
        jPanelCounters.add(newCounterPanel("ENodeModuleDNP3AddDataPoints.jPanel3.border.title", "ENodeModuleDNP3AddDataPoints.jLabel4.text", jSpinnerStartAtX, "ENodeModuleDNP3AddDataPoints.jLabel5.text", jSpinnerStepByX));
        jPanelCounters.add(newCounterPanel("ENodeModuleDNP3AddDataPoints.jPanel7.border.title", "ENodeModuleDNP3RenameRows.jLabel19.text", jSpinnerStartAtY, "ENodeModuleDNP3AddDataPoints.jLabel20.text", jSpinnerStepByY));
        jPanelCounters.add(newCounterPanel("ENodeModuleDNP3AddDataPoints.jPanel8.border.title", "ENodeModuleDNP3AddDataPoints.jLabel22.text", jSpinnerStartAtZ, "ENodeModuleDNP3AddDataPoints.jLabel23.text", jSpinnerStepByZ));

        jButtonOK.setText(bundleDNP3.getString("ENodeModuleDNP3AddDataPoints.jButtonOK.text"));
        jButtonCancel.setText(bundleDNP3.getString("ENodeModuleDNP3AddDataPoints.jButtonCancel.text"));
        JPanel jPanelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        jPanelButtons.add(jButtonOK);
        jPanelButtons.add(jButtonCancel);

        JPanel content = new JPanel();
        content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        // The components are stacked top to bottom in the order listed.
        for (Component component : new Component[] {
                jPanelNumberOfPoints,
                new JLabel(bundleDNP3.getString("ENodeModuleDNP3AddDataPoints.jLabelTemplate.text")), jScrollPaneNewValues,
                Box.createVerticalStrut(8),
                new JLabel(bundleDNP3.getString("ENodeModuleDNP3RenameRows.jLabelPreview.text")), jScrollPanePreview,
                Box.createVerticalStrut(8),
                new JLabel(bundleDNP3.getString("ENodeModuleDNP3AddDataPoints.jLabel3.text")), jPanelCounters,
                jPanelButtons})
        {
            content.add(component);
            // BoxLayout aligns children by their alignmentX, so each JComponent, struts included,
            // is set to left alignment to keep the stack flush left.
            if (component instanceof JComponent)
            {
                ((JComponent) component).setAlignmentX(Component.LEFT_ALIGNMENT);
            }
        }
        getContentPane().add(content, BorderLayout.CENTER);
        // The dialog is sized to its preferred contents first, so the centering on the parent uses
        // the final size.
        pack();
        setLocationRelativeTo(getParent());
    }

    /**
     * Builds one titled counter box holding a start spinner and a step spinner, each with a label
     * looked up from the bundle by key.
     */
    private JPanel newCounterPanel(String titleKey, String startKey, JSpinner startSpinner, String stepKey, JSpinner stepSpinner)
    {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        panel.setBorder(BorderFactory.createTitledBorder(bundleDNP3.getString(titleKey)));
        panel.add(new JLabel(bundleDNP3.getString(startKey)));
        panel.add(startSpinner);
        panel.add(new JLabel(bundleDNP3.getString(stepKey)));
        panel.add(stepSpinner);
        return panel;
    }

    /**
     * Zero widths hide the column while it stays in both the model and the column model, so column
     * indices and cell values are unchanged.
     */
    private static void hideColumn(JTable table, DNP3ColumnEnum column)
    {
        TableColumn tableColumn = table.getColumnModel().getColumn(column.intColumn());
        tableColumn.setMinWidth(0);
        tableColumn.setMaxWidth(0);
        tableColumn.setPreferredWidth(0);
    }
}
