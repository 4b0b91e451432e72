-- The three decks' cards, run once when the card database is first opened.
-- Each statement ends with a semicolon at the end of its line.
CREATE TABLE adventure_cards (id INTEGER PRIMARY KEY, shadow TEXT, title TEXT, warning TEXT, description TEXT, notes TEXT, stat_image TEXT, chart_image TEXT);
CREATE TABLE wound_cards (id INTEGER PRIMARY KEY, type TEXT, description TEXT, routs TEXT, aftermath TEXT);
CREATE TABLE oops_cards (id INTEGER PRIMARY KEY, type TEXT, title TEXT, description TEXT, result TEXT);

INSERT INTO adventure_cards VALUES (1, '1', 'Dusty Road', '', 'The party sets out along an old trade road. Nothing stirs but the wind.', '', '', '');
INSERT INTO adventure_cards VALUES (2, '2', 'Ambush!', 'Roll for surprise before anyone acts.', 'Bandits leap from the ditches on both sides of the road.', 'The bandits flee once half of them fall.', '', 'chart_ambush');
INSERT INTO adventure_cards VALUES (3, '3', 'The Tavern Brawl', '', 'A spilled drink starts a shouting match that soon fills the whole room.', 'THIS BEGINS THE BRAWL. Every hero in the tavern joins the fight.', '', '');
INSERT INTO adventure_cards VALUES (4, '2', 'Goblin Scout', '', 'A lone goblin watches from the hill and runs as soon as it is seen.', 'Use the goblin''s stats if the heroes give chase.', 'stat_goblin', '');
INSERT INTO adventure_cards VALUES (5, '1', 'Rope Bridge', 'The bridge holds one hero at a time.', 'A frayed rope bridge spans a deep gorge.', '', '', '');
INSERT INTO adventure_cards VALUES (6, '4', 'Old Shrine', '', 'A quiet shrine offers rest. Each hero heals one wound.', 'A hero who rests here draws no Oops card this turn.', '', '');

INSERT INTO wound_cards VALUES (1, 'Knockout', 'A blow to the head drops the hero to the ground.', 'Rout 1', 'Miss your next turn.');
INSERT INTO wound_cards VALUES (2, 'WarWound', 'A deep cut that will leave a scar.', 'Rout 2', 'Lose one health until the next rest.');
INSERT INTO wound_cards VALUES (3, 'Maimed', 'The hero''s sword arm is badly hurt.', 'Rout 3', 'Attack with one die fewer for the rest of the game.');
INSERT INTO wound_cards VALUES (4, 'Kill', 'A fatal strike.', 'Rout 4', 'The hero is slain.');
INSERT INTO wound_cards VALUES (5, 'Knockout', 'The hero trips and hits a rock.', 'Rout 1', 'Stand up at the end of your next turn.');

INSERT INTO oops_cards VALUES (1, 'Melee', 'Disarmed', 'Your weapon flies from your hand.', 'Spend your next action picking it up.');
INSERT INTO oops_cards VALUES (2, 'Melee', 'Snap', 'Your blade breaks in two.', 'Fight unarmed until you find a new weapon.');
INSERT INTO oops_cards VALUES (3, 'Melee', 'Knocked Down', 'You lose your footing.', 'You are prone until your next turn.');
INSERT INTO oops_cards VALUES (4, 'Melee', 'Sundered', 'Your shield splits apart.', 'Lose your shield bonus.');
INSERT INTO oops_cards VALUES (5, 'Melee', 'Ouch!', 'You cut yourself on the backswing.', 'Take one wound.');
INSERT INTO oops_cards VALUES (6, 'Missile', 'Got Ammo?', 'Your quiver is empty.', 'No missile attacks until you restock.');
INSERT INTO oops_cards VALUES (7, 'Missile', 'Ouch!', 'The bowstring snaps back on your arm.', 'Take one wound.');
INSERT INTO oops_cards VALUES (8, 'Missile', 'Snap', 'Your bow cracks.', 'The bow is useless until repaired.');
INSERT INTO oops_cards VALUES (9, 'Missile', 'Misfire', 'The shot goes wide.', 'The nearest ally is hit instead.');
INSERT INTO oops_cards VALUES (10, 'Magick', 'Fizzle', 'The spell sputters out.', 'The spell is lost for this turn.');
INSERT INTO oops_cards VALUES (11, 'Magick', 'Ouch!', 'The magick burns your fingers.', 'Take one wound.');
INSERT INTO oops_cards VALUES (12, 'Magick', 'Miscast', 'The spell goes astray.', 'Pick a new target at random.');
INSERT INTO oops_cards VALUES (13, 'Magick', 'Knocked Down', 'The blast throws you backwards.', 'You are prone until your next turn.');
INSERT INTO oops_cards VALUES (14, 'Magick', 'Exhausted', 'The casting drains you.', 'Cast no spell next turn.');
