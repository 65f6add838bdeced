// Host example: does the IDE's part for the plug-in and no more. It reads META-INF/plugin.xml, creates the
// registered classes by name and shows one window: the welcome tabs, a status bar with the widgets and a
// button for each action. Settings (-D): rad.feedback.form, rad.feedback.form.test (registry keys),
// lang.engine=nova (nova engine), host.eap, host.remote.dev, host.plugins
// (installed plug-in ids, comma separated). The host stand-ins print what happens.
package plugin.host

import com.intellij.openapi.Disposable
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.StatusBarWidgetFactory
import com.intellij.openapi.wm.TextWidgetPresentation
import com.intellij.openapi.wm.WelcomeScreen
import com.intellij.openapi.wm.WelcomeTabFactory
import com.intellij.openapi.wm.WidgetPresentationDataContext
import com.intellij.openapi.wm.WidgetPresentationFactory
import com.intellij.openapi.wm.impl.welcomeScreen.TabbedWelcomeScreen
import kotlinx.coroutines.CoroutineScope
import org.w3c.dom.Element
import java.awt.BorderLayout
import java.awt.Dimension
import java.awt.FlowLayout
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.*
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.math.roundToInt

/** The elements named [tag] in the plug-in's META-INF/plugin.xml. */
fun elements(tag: String): List<Element> {
  // The file is read from the classpath root through Project's class; if it is absent the stream
  // is null and parse throws IllegalArgumentException.
  val xml = Project::class.java.getResourceAsStream("/META-INF/plugin.xml")
  val nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml).getElementsByTagName(tag)
  // getElementsByTagName returns only elements, so the cast holds; every call parses the file
  // again.
  return (0 until nodes.length).map { nodes.item(it) as Element }
}

/** An instance of the class that [element] registers. */
@Suppress("UNCHECKED_CAST")
fun <T> create(element: Element) =
  Class.forName(element.getAttribute("implementation").ifEmpty { element.getAttribute("class") })
    .getDeclaredConstructor().newInstance() as T

/**
 * Each call makes new instances; create takes the implementation attribute and falls back to class
 * when that is empty.
 */
fun <T> registered(tag: String) = elements(tag).map { create<T>(it) }

fun main() {
  val project = Project("example")
  val parent = object : Disposable {}
  val tabFactories = registered<WelcomeTabFactory>("welcomeTabFactory")
  // The same instances are put on the extension point, so code reading it sees the factories used
  // below.
  WelcomeTabFactory.WELCOME_TAB_FACTORY_EP.extensionList += tabFactories
  // The window is built on the event dispatch thread; main waits until that is done.
  SwingUtilities.invokeAndWait {
    val tabs = JTabbedPane()
    for (factory in tabFactories.filter { it.isApplicable() }) {
      for (tab in factory.createWelcomeTabs(object : WelcomeScreen {}, parent)) {
        // Only default tabs supply the title and component used here; other tabs are dropped.
        if (tab is TabbedWelcomeScreen.DefaultWelcomeScreenTab) tabs.addTab(tab.title, tab.buildComponent())
      }
    }
    val statusBar = JPanel(FlowLayout(FlowLayout.RIGHT, 4, 2))
    for (factory in registered<StatusBarWidgetFactory>("statusBarWidgetFactory")) {
      // Factories unavailable for the project or disabled by default get no widget.
      if (!factory.isAvailable(project) || !factory.isEnabledByDefault()) continue
      // Each factory must also be a WidgetPresentationFactory giving a TextWidgetPresentation, or
      // the cast throws ClassCastException.
      val presentation = (factory as WidgetPresentationFactory)
        .createPresentation(WidgetPresentationDataContext(project), object : CoroutineScope {}) as TextWidgetPresentation
      val widget = JLabel().apply {
        // Alignment 0, 0.5 and 1 map to LEFT, CENTER and RIGHT; e.g. 0.3 doubles to 0.6, rounds to
        // 1, CENTER. Values rounding outside 0..2 throw.
        horizontalAlignment = intArrayOf(SwingConstants.LEFT, SwingConstants.CENTER, SwingConstants.RIGHT)[(presentation.getAlignment() * 2).roundToInt()]
        preferredSize = Dimension(160, 22)
        border = BorderFactory.createEtchedBorder()
        toolTipText = factory.getDisplayName()
      }
      presentation.text().collect { widget.text = it }
      // Widgets without a click consumer get no mouse listener.
      presentation.getClickConsumer()?.let { consumer ->
        widget.addMouseListener(object : MouseAdapter() {
          override fun mouseClicked(e: MouseEvent) = consumer(e)
        })
      }
      statusBar.add(widget)
    }
    val toolbar = JToolBar().apply { isFloatable = false }
    for (element in elements("action")) {
      val action = create<AnAction>(element)
      // The button shows the element's text attribute; each click builds a new AnActionEvent.
      toolbar.add(JButton(element.getAttribute("text")).apply { addActionListener { action.actionPerformed(AnActionEvent(project)) } })
    }
    JFrame("Plug-in host example").apply {
      defaultCloseOperation = JFrame.EXIT_ON_CLOSE
      add(toolbar, BorderLayout.NORTH)
      add(tabs)
      add(statusBar, BorderLayout.SOUTH)
      setSize(760, 440)
      setLocationRelativeTo(null)
      isVisible = true
    }
  }
  // A thread joining itself blocks forever; the process ends through the frame's EXIT_ON_CLOSE.
  Thread.currentThread().join()
}
