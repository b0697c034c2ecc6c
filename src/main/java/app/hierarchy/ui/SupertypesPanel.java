/*
 * Builds a vertical panel listing the supertypes of a class figure under a keyword label. For a
 * class these are its implements list under "implements", and for an interface its extends list
 * under "extends". The first reference shown shares a line with the keyword. Each later one gets
 * its own line, indented by the keyword's width plus 25 so it lines up under the first: 20 + width
 * + 5. References that do not resolve are shown as red source text. Resolved ones become
 * TypeReferencePanel rows, shown when the implements-behaviour setting is 1, or when it is 4 and
 * the diagram has no figure with that qualified name. Each resolved supertype is also registered
 * with the class figure as a filter, whether or not it is shown, and a setting of 2 empties the
 * panel at the end.
 */
package app.hierarchy.ui;

import app.diagram.options.ClassDiagramSettings;
import app.ui.TooltipLabel;
import app.util.FigureUtils;

import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiJavaCodeReferenceElement;
import com.intellij.psi.PsiModifier;

import java.awt.Color;
import java.awt.Font;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Panel listing the types a class implements, or an interface extends.
 */
public class SupertypesPanel extends JPanel
{
    public SupertypesPanel(final Diagram hierarchyPanel, final ClassFigure classFigure)
    {
        ClassDiagramSettings viewSettings = hierarchyPanel.getSettings();

        setOpaque(false);
        // Vertical layout stacks one Box per displayed reference.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        final PsiClass psiClass = classFigure.getPsiClass();

        final PsiJavaCodeReferenceElement[] refs;

        // Chooses the extends list for interfaces and the implements list otherwise, matching the
        // keyword the label shows.
        refs = supertypeReferences(psiClass);

        // skip if we have no super-types
        if (refs.length > 0)
        {
            final TooltipLabel label;
            final Box line;
            final Font font;

            label = keywordLabel(psiClass);
            font = labelFont(hierarchyPanel, psiClass);

            // The first line is laid out as a 20 px strut, the keyword and a 5 px strut, which is
            // where the later indent of label width + 25 comes from.
            line = Box.createHorizontalBox();
            label.setFont(font);
            line.add(Box.createHorizontalStrut(20));
            line.add(label);
            line.add(Box.createHorizontalStrut(5));

            // this is a bit convoluted because we want to have a nice alignment
            // of the references (not the label)
            int lineCount = 0;
            // lineCount counts lines actually added. A resolved supertype hidden by the setting
            // does not raise it, so the next shown reference still goes onto the keyword line. If
            // nothing is shown, the keyword line is never added at all.
            for (int n=0; n<refs.length; n++)
            {
                final PsiClass superType;

                // null if the reference cannot be resolved
                superType = (PsiClass) refs[n].resolve();

                if (lineCount == 0)
                {
                    if (superType == null)
                    {
                        final TooltipLabel labelTxt;

                        // The unresolved reference is shown as its source text in red, and it is
                        // displayed whatever the implements-behaviour setting.
                        labelTxt = new TooltipLabel(refs[n].getText());
                        labelTxt.setFont(font);
                        labelTxt.setForeground(Color.RED);

                        line.add(labelTxt);
                        line.add(Box.createHorizontalGlue());
                        add(line);
                        lineCount++;
                    }
                    else
                    {
                        // 1st line
                        TypeReferencePanel panel = new TypeReferencePanel(hierarchyPanel,
                                classFigure,
                                superType,
                                font, false, true, true);

                        // Resolved supertypes show only when the setting is 1, or when it is 4 and
                        // the diagram has no figure for the qualified name. Any other value hides
                        // them.
                        if (
                                (
                                        (viewSettings.getImplementsBehaviour() == 4) &&
                                        (!(hierarchyPanel.hasFigure(panel.getQualifiedName())))
                                )
                                        ||
                                        (
                                                (viewSettings.getImplementsBehaviour() == 1)
                                        )
                                )
                        {
                            line.add(panel);
                            line.add(Box.createHorizontalGlue());
                            add(line);
                            lineCount++;
                        }

                        // registered even if not displayed
                        registerSupertype(psiClass, classFigure, panel);

                    }
                } else
                {
                    // Each reference after the first line gets a new horizontal Box.
                    Box line2 = Box.createHorizontalBox();

                    if (superType == null)
                    {

                        // 2nd line
                        final TooltipLabel labelTxt;

                        labelTxt = new TooltipLabel(refs[n].getText());
                        labelTxt.setFont(font);
                        labelTxt.setForeground(Color.RED);

                        // For example, a keyword label 60 px wide gives an 85 px strut, which
                        // equals 20 + 60 + 5 on the first line, so the names line up.
                        line2.add(Box.createHorizontalStrut(label.getPreferredSize().width + 25));
                        line2.add(labelTxt);
                        line2.add(Box.createHorizontalGlue());
                        add(line2);
                        lineCount++;

                    }
                    else
                    {
                        final TypeReferencePanel panel = new TypeReferencePanel(hierarchyPanel,
                                classFigure,
                                superType,
                                font, false, true, true);
                        if (
                                (
                                        (
                                                (viewSettings.getImplementsBehaviour() == 4) &&
                                                        (!(hierarchyPanel.hasFigure(panel.getQualifiedName())))
                                        )
                                )
                                        ||
                                        (
                                                (viewSettings.getImplementsBehaviour() == 1)
                                        )
                                )
                        {
                            line2.add(Box.createHorizontalStrut(label.getPreferredSize().width + 25));
                            line2.add(panel);
                            line2.add(Box.createHorizontalGlue());
                            add(line2);
                            lineCount++;
                        }

                        // registered even if not displayed
                        registerSupertype(psiClass, classFigure, panel);


                    }
                }
            }
        }
        // With setting 2, everything added above is removed, including red unresolved labels. The
        // filters registered on the class figure stay in place.
        if (viewSettings.getImplementsBehaviour() == 2)
        {
            this.removeAll();
            // 'reset' the panel.
            this.setOpaque(false);
            // After removeAll, opacity and the vertical BoxLayout are set again to match the
            // constructor's start.
            this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        }
    }

    /**
     * For an interface, the supertype's qualified name is added as a field filter on the figure,
     * and otherwise as a method filter.
     */
    private void registerSupertype(PsiClass psiClass, ClassFigure classFigure, TypeReferencePanel panel)
    {
        if (psiClass.isInterface())
        {
            classFigure.addFieldFilter(panel.getQualifiedName());
        } else
        {
            classFigure.addMethodFilter(panel.getQualifiedName());
        }
    }

    /**
     * The keyword follows the same interface test that supertypeReferences uses, so the label
     * always matches the list it heads.
     */
    private TooltipLabel keywordLabel(PsiClass psiClass)
    {
        TooltipLabel label;

        if (psiClass.isInterface())
        {
            label = new TooltipLabel("extends");
        }
        else
        {
            label = new TooltipLabel("implements");
        }

        return label;
    }

    /**
     * Starts from the diagram font and derives an italic version when the class's modifier list
     * reports abstract.
     */
    private Font labelFont(final Diagram hierarchyPanel, PsiClass psiClass)
    {
        Font font = hierarchyPanel.getSettings().getDiagramFont();

        if (psiClass.getModifierList().hasModifierProperty(PsiModifier.ABSTRACT))
        {
            font = font.deriveFont(Font.ITALIC);
        }

        return font;
    }

    private PsiJavaCodeReferenceElement[] supertypeReferences(PsiClass psiClass)
    {
        final PsiJavaCodeReferenceElement[] references;

        if (psiClass.isInterface())
        {
            references = FigureUtils.getReferenceElements(psiClass.getExtendsList());
        } else
        {
            references = FigureUtils.getReferenceElements(psiClass.getImplementsList());
        }

        return references;
    }
}
