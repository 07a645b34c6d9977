// Stand-in for the game's AI task list (EntityAITasks, obfuscated nb).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EntityAITasks
{
	/** The tasks in the order added, each with its priority; and those now running. */
	public final List tasks = new ArrayList(), priorities = new ArrayList(), running = new ArrayList();

	public void addTask(int priority, rc task)
	{
		priorities.add(Integer.valueOf(priority));
		tasks.add(task);
	}

	public void a(int priority, rc task) { addTask(priority, task); }

	public void clear()
	{
		tasks.clear();
		priorities.clear();
		running.clear();
	}

	/** Starts the idle tasks that should run, stops those that should not go on, and updates the rest. */
	public void onUpdateTasks()
	{
		// Priorities go unused here, unlike the game, where they decide which conflicting tasks
		// may run.
		for (int i = 0; i < tasks.size(); i++)
		{
			rc task = (rc)tasks.get(i);
			if (running.contains(task))
			{
				if (!task.continueExecuting())
				{
					task.resetTask();
					running.remove(task);
				}
			}
			else if (task.shouldExecute())
			{
				task.startExecuting();
				running.add(task);
			}
		}
		for (int i = 0; i < running.size(); i++)
		{
			((rc)running.get(i)).updateTask();
		}
	}

	public void a() { onUpdateTasks(); }
}
